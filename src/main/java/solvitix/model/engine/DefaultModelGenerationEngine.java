/*
 * Schedules model generation for each key on one background thread after a fixed delay, then
 * stores the generator's internal and public models on the Swing event thread and notifies
 * listeners. Subclasses supply the generator through getModelGenerator. getInternalModel and
 * getPublicModel return null for a key until its first generation has finished.
 */
package solvitix.model.engine;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

public abstract class DefaultModelGenerationEngine<K, IM, PM> extends AbstractModelGenerationEngine<K, IM, PM> {
    /**
     * Holds the futures by key; it is touched only from the callers of scheduleGeneration and
     * cancelGeneration, not from the scheduler thread.
     */
    private final Map<K, ScheduledFuture<?>> scheduledGenerators = new HashMap<K, ScheduledFuture<?>>();
    /**
     * A single thread, so generations for different keys run one at a time, in order of their due
     * time.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final Map<K, IM> internalModelMap = Collections.synchronizedMap(new HashMap<K, IM>());
    private final Map<K, PM> publicModelMap = Collections.synchronizedMap(new HashMap<K, PM>());

    private final int scheduleDelay;

    public class GeneratorCommand implements Runnable {
        K obj;
        ModelGenerator<IM, PM> modelGenerator;

        GeneratorCommand(K obj) {
            this.obj = obj;
        }

        /**
         * Interruption is checked both before and inside the event-thread task, so a cancel(true)
         * that arrives during generation or while waiting for the event thread keeps the old
         * models and sends no completion event.
         */
        public void run() {
            try {
                modelGenerator = getModelGenerator(obj);
                modelGenerator.generate();
                final Thread generatorThread = Thread.currentThread();
                if (generatorThread.isInterrupted())
                    return;
                try {
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            if (generatorThread.isInterrupted())
                                return;
                            internalModelMap.put(obj, modelGenerator.getInternalModel());
                            publicModelMap.put(obj, modelGenerator.getPublicModel());
                            fireGenerationCompleted(obj);
                        }
                    });
                } catch (InvocationTargetException e) {
                    // An exception thrown while storing the models or by a listener ends up here
                    // and is only printed.
                    e.printStackTrace();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }

    protected DefaultModelGenerationEngine(int scheduleDelay) {
        this.scheduleDelay = scheduleDelay;
    }

    /**
     * The cancel event is fired even when no generation was ever scheduled for the key.
     */
    public void cancelGeneration(K object) {
        ScheduledFuture<?> objectSchedulerHandler = scheduledGenerators.get(object);
        if (objectSchedulerHandler != null)
            objectSchedulerHandler.cancel(true);
        fireGenerationCancelled(object);
    }

    public void scheduleGeneration(K object) {
        // The delay is in milliseconds; the future is kept so that cancelGeneration can interrupt
        // the run.
        scheduledGenerators.put(object, scheduler.schedule(new GeneratorCommand(object), scheduleDelay, TimeUnit.MILLISECONDS));
    }

    public abstract ModelGenerator<IM, PM> getModelGenerator(K object);

    public IM getInternalModel(K object) {
        return internalModelMap.get(object);
    }

    public PM getPublicModel(K object) {
        return publicModelMap.get(object);
    }
}
