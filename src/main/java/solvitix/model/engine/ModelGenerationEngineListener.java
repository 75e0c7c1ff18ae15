/*
 * Callback for when an engine finishes or cancels building one object's model.
 */
package solvitix.model.engine;

public interface ModelGenerationEngineListener<K, IM, PM> {
    void generationCompleted(ModelGenerationEngine<K, IM, PM> engine, K object);

    void generationCancelled(ModelGenerationEngine<K, IM, PM> engine, K object);
}
