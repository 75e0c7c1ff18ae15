/*
 * One finding: the inspection that produced it, its message, its underline kind and its text
 * style.
 */
package solvitix.model.inspection;

public interface InspectionResultEntry {
    AbstractInspection<?, ?, ?> getInspection();

    String getMessage();

    InspectionResultScheme.Underline getUnderline();

    InspectionResultScheme.TextStyle getStyle();
}
