/*
 * Holds inspection listeners and delivers model-change and last-inspection events to them later,
 * on the Swing event thread, so a worker thread that fires an event does not wait. The listener
 * list is read when each event is delivered, not when it is fired.
 */
package solvitix.model.inspection;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public abstract class AbstractInspectionEngine<K, IM, PM, I> implements InspectionEngine<K, IM, PM, I> {

    private final List<InspectionEngineListener<K, IM, PM, I>> listeners = new ArrayList<InspectionEngineListener<K, IM, PM, I>>();

    public void addInspectionEngineListener(InspectionEngineListener<K, IM, PM, I> listener) {
        listeners.add(listener);
    }

    public void removeInspectionEngineListener(InspectionEngineListener<K, IM, PM, I> listener) {
        listeners.remove(listener);
    }

    /**
     * The arguments are final so the queued Runnable can capture them; they reach every listener
     * unchanged, in the order the listeners were added.
     */
    protected void fireModelChanged(final K object, final I inspectionClass, final InspectionResult previousInspection, final InspectionResult inspectionResult) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (InspectionEngineListener<K, IM, PM, I> listener : listeners)
                    listener.modelChanged(AbstractInspectionEngine.this, object, inspectionClass, previousInspection, inspectionResult);
            }
        });
    }

    protected void fireLastInspectionMade(final K object) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (InspectionEngineListener<K, IM, PM, I> listener : listeners)
                    listener.lastInspectionMade(object);
            }
        });
    }
}
