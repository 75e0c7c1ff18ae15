/*
 * Notified when an inspection replaces an object's result, with old and new result, and through
 * lastInspectionMade.
 */
package solvitix.model.inspection;

public interface InspectionEngineListener<K, IM, PM, I> {
    void modelChanged(InspectionEngine<K, IM, PM, I> engine, K object, I inspectionClass, InspectionResult previousInspection, InspectionResult inspectionResult);

    void lastInspectionMade(K object);
}
