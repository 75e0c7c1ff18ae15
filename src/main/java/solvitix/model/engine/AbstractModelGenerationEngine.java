/*
 * Keeps a list of generation listeners and tells each of them, in the order they were added, when
 * generation for a key completes or is cancelled, passing this engine as the source.
 */
package solvitix.model.engine;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractModelGenerationEngine<K, IM, PM> implements ModelGenerationEngine<K, IM, PM> {

    private final List<ModelGenerationEngineListener<K, IM, PM>> listeners = new ArrayList<ModelGenerationEngineListener<K, IM, PM>>();

    public void addModelGenerationEngineListener(ModelGenerationEngineListener<K, IM, PM> listener) {
        listeners.add(listener);
    }

    public void removeModelGenerationEngineListener(ModelGenerationEngineListener<K, IM, PM> listener) {
        listeners.remove(listener);
    }

    /**
     * Runs on the caller's thread; DefaultModelGenerationEngine calls it from inside
     * invokeAndWait, so completion listeners run on the Swing event thread.
     */
    protected void fireGenerationCompleted(K object) {
        for (ModelGenerationEngineListener<K, IM, PM> listener : listeners)
            listener.generationCompleted(this, object);
    }

    protected void fireGenerationCancelled(K object) {
        for (ModelGenerationEngineListener<K, IM, PM> listener : listeners)
            listener.generationCancelled(this, object);
    }
}
