/*
 * Set of findings, each pairing a model element with its reported entry.
 */
package solvitix.model.inspection;

import java.util.Map;
import java.util.Set;

import solvitix.model.AbstractModelElement;

public interface InspectionResult {
    Set<Map.Entry<AbstractModelElement, InspectionResultEntry>> getInspections();
}
