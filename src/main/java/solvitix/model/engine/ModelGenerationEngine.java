/*
 * Gives access to the internal model built for a given object key.
 */
package solvitix.model.engine;

public interface ModelGenerationEngine<K, IM, PM> {
    IM getInternalModel(K object);
}
