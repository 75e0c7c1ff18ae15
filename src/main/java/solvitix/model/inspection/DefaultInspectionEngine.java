/*
 * Runs the installed local and global inspections for each object one step at a time on a single
 * worker thread, reporting each through the abstract makeInspection. scheduleInspection resets an
 * object's progress and queues a step. Each step runs one inspection, advances the counters and
 * queues the next step, until none remain and fireLastInspectionMade is sent. Steps favour the
 * semantic analyzer's last-modified object, then the lowest pending local index across all
 * objects, then global inspections in the same way. Progress records are replaced rather than
 * changed, so a step only advances a record that is still the one it read.
 */
package solvitix.model.inspection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import solvitix.editor.features.semantic.SemanticAnalyzer;
import solvitix.model.engine.AbstractModelGenerationEngine;
import solvitix.model.engine.ModelGenerationEngine;

public abstract class DefaultInspectionEngine<K, IM, PM, I> extends AbstractInspectionEngine<K, IM, PM, I> {

    protected final SemanticAnalyzer semanticAnalyzer;

    public DefaultInspectionEngine(SemanticAnalyzer semanticAnalyzer) {
        this.semanticAnalyzer = semanticAnalyzer;
    }

    // Indices of the next local and global inspection to run for an object.
    private class InspectionNr {
        /**
         * Equals localInspections.size() once all local inspections have run; global never reaches
         * the size because the record is removed instead.
         */
        int local;
        int global;

        private InspectionNr(int local, int global) {
            this.local = local;
            this.global = global;
        }
    }

    /**
     * An entry exists from scheduleInspection until that object's last global inspection has run
     * or cancelInspection removes it; iteration over the map is locked by hand, as synchronizedMap
     * requires.
     */
    private final Map<K, InspectionNr> currentInspectionState = Collections.synchronizedMap(new HashMap<K, InspectionNr>());
    private final List<AbstractInspection<K, IM, PM>> globalInspections = Collections.synchronizedList(new ArrayList<AbstractInspection<K, IM, PM>>());
    private final List<AbstractInspection<K, IM, PM>> localInspections = Collections.synchronizedList(new ArrayList<AbstractInspection<K, IM, PM>>());

    /**
     * A single thread, so steps never overlap, and each step queues its successor only after its
     * own inspection has finished.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    public void installGlobalInspection(AbstractInspection<K, IM, PM> inspection) {
        globalInspections.add(inspection);
    }

    public void installLocalInspection(AbstractInspection<K, IM, PM> inspection) {
        localInspections.add(inspection);
    }

    protected abstract void makeInspection(AbstractInspection<K, IM, PM> inspection, K object, ModelGenerationEngine<K, IM, PM> modelGenerationEngine);

    @SuppressWarnings({"unchecked"})
    private final class InvokeInspections implements Runnable {
        private final ModelGenerationEngine<K, IM, PM> modelGenerationEngine;
        private final K id;

        private InvokeInspections(ModelGenerationEngine<K, IM, PM> modelGenerationEngine, K id) {
            this.modelGenerationEngine = modelGenerationEngine;
            this.id = id;
        }

        // The id field is only passed on to the next step; the object to favour is read from the
        // analyzer again on every step.
        public void run() {
            K currId = (K) semanticAnalyzer.getLastModifiedObject();
            if (runCurrentObjectInspection(currId)) return;
            if (runOtherObjectLocalInspection()) return;
            // Reached only when no object has a local inspection left, so global inspections start
            // only after every object's local ones are done.
            if (runGlobalInspection()) return;
            fireLastInspectionMade(currId);
        }

        private boolean runGlobalInspection() {
            // Starting min at the size means only objects with a pending global inspection
            // qualify, and ties go to the first key in map order. Example: with 3 globals and
            // records at 2 and 0, the second record is picked with min 0.
            int min = globalInspections.size();
            K minId = null;
            InspectionNr minNr = null;
            synchronized (currentInspectionState) {
                for (K currObjId : currentInspectionState.keySet()) {
                    InspectionNr tempMin = currentInspectionState.get(currObjId);
                    if (tempMin != null)
                        if (tempMin.global < min) {
                            minId = currObjId;
                            minNr = tempMin;
                            min = tempMin.global;
                        }
                }
            }
            if (minId != null) {
                // Runs outside the lock, so a slow inspection does not block scheduleInspection or
                // cancelInspection.
                makeInspection(globalInspections.get(min), minId, modelGenerationEngine);
                synchronized (currentInspectionState) {
                    InspectionNr tempMin = currentInspectionState.get(minId);
                    if (tempMin != null)
                        if (tempMin == minNr) {
                            // Example: with 3 global inspections, a record at 1 moves to 2, and a
                            // record at 2 is removed, which ends that object's inspections.
                            if (min < globalInspections.size() - 1)
                                currentInspectionState.put(minId, new InspectionNr(tempMin.local, min + 1));
                            else
                                currentInspectionState.remove(minId);
                        }
                }
                executor.execute(new InvokeInspections(modelGenerationEngine, id));
                return true;
            }
            return false;
        }

        private boolean runOtherObjectLocalInspection() {
            // Picks the object furthest behind, so one at local index 0 of 4 runs before one at
            // index 2.
            int min = localInspections.size();
            K minId = null;
            InspectionNr minNr = null;
            synchronized (currentInspectionState) {
                for (K currObjId : currentInspectionState.keySet()) {
                    InspectionNr tempMin = currentInspectionState.get(currObjId);
                    if (tempMin != null)
                        if (tempMin.local < min) {
                            minId = currObjId;
                            minNr = tempMin;
                            min = tempMin.local;
                        }
                }
            }
            if (minId != null) {
                makeInspection(localInspections.get(min), minId, modelGenerationEngine);
                synchronized (currentInspectionState) {
                    InspectionNr tempMin = currentInspectionState.get(minId);
                    if (tempMin != null)
                        if (tempMin == minNr)
                            currentInspectionState.put(minId, new InspectionNr(min + 1, tempMin.global));
                }
                executor.execute(new InvokeInspections(modelGenerationEngine, id));
                return true;
            }
            return false;
        }

        private boolean runCurrentObjectInspection(K currId) {
            // A single get needs no extra lock on a synchronizedMap.
            InspectionNr currObjInspection = currentInspectionState.get(currId);
            if (currObjInspection != null)
                if (currObjInspection.local < localInspections.size()) {
                    makeInspection(localInspections.get(currObjInspection.local), currId, modelGenerationEngine);
                    synchronized (currentInspectionState) {
                        if (currentInspectionState.get(currId) == currObjInspection)
                            currentInspectionState.put(currId, new InspectionNr(currObjInspection.local + 1, currObjInspection.global));
                    }
                    executor.execute(new InvokeInspections(modelGenerationEngine, id));
                    return true;
                }
            return false;
        }
    }

    public void scheduleInspection(K id, AbstractModelGenerationEngine<K, IM, PM> modelGenerationEngine) {
        // Resets any earlier progress, so an edited object starts again with its first local and
        // first global inspection; every call also queues another step.
        currentInspectionState.put(id, new InspectionNr(0, 0));
        executor.execute(new InvokeInspections(modelGenerationEngine, id));
    }

    public void cancelInspection(K object) {
        // A step already running for the object finishes its inspection, but the identity check
        // then skips its counter update.
        currentInspectionState.remove(object);
    }
}
