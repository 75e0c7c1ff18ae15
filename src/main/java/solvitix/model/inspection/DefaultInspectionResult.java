/*
 * Collects inspection findings for one PalioInspection in a concurrent map keyed by model element.
 * When a second finding arrives for an element that already has one, put merges them into a
 * MultipleInspectionResultEntry rather than replacing the first, so getInspections yields one
 * combined entry per element.
 */
package solvitix.model.inspection;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import solvitix.model.AbstractModelElement;
import solvitix.model.palio.inspection.PalioInspection;

public class DefaultInspectionResult implements InspectionResult {

    private final Map<AbstractModelElement, InspectionResultEntry> inspections = new ConcurrentHashMap<AbstractModelElement, InspectionResultEntry>();
    private final PalioInspection inspection;

    public DefaultInspectionResult(PalioInspection inspection) {
        this.inspection = inspection;
    }

    public PalioInspection getInspection() {
        return inspection;
    }

    public Set<Map.Entry<AbstractModelElement, InspectionResultEntry>> getInspections() {
        return inspections.entrySet();
    }

    public void put(AbstractModelElement key, InspectionResultEntry newInspection) {
        InspectionResultEntry prevInspection = inspections.get(key);
        // Merge rules: with no prior entry the new one is stored; a prior composite absorbs the
        // new entry; a new composite replaces a prior plain entry and then absorbs it; two plain
        // entries are wrapped together in a fresh composite.
        if (prevInspection == null)
            inspections.put(key, newInspection);
        else
        if (prevInspection instanceof MultipleInspectionResultEntry)
            ((MultipleInspectionResultEntry)prevInspection).addEntry(newInspection);
        else
        if (newInspection instanceof MultipleInspectionResultEntry) {
            inspections.put(key, newInspection);
            ((MultipleInspectionResultEntry)newInspection).addEntry(prevInspection);
        } else
            inspections.put(key, new MultipleInspectionResultEntry(prevInspection, newInspection));
    }

    public boolean containsKey(AbstractModelElement key) {
        return inspections.containsKey(key);
    }
}
