/*
 * Holds one inspection finding: the inspection that raised it, a message key with its parameters,
 * and a scheme that supplies underline and text style.
 */
package solvitix.model.inspection;

import solvitix.util.Language;

public class DefaultInspectionResultEntry implements InspectionResultEntry {
    protected final String message;
    protected final String[] parameters;
    private final AbstractInspection<?, ?, ?> inspection;
    private final InspectionResultScheme scheme;

    public DefaultInspectionResultEntry(AbstractInspection<?, ?, ?> inspection, InspectionResultScheme scheme, String message, String... parameters) {
        this.scheme = scheme;
        this.message = message;
        this.parameters = parameters;
        this.inspection = inspection;
    }

    public AbstractInspection<?, ?, ?> getInspection() {
        return inspection;
    }

    public String getMessage() {
        // The text is resolved through Language on every read, filling in the stored parameters,
        // rather than being kept as final text.
        return Language.getText(message, parameters);
    }

    public InspectionResultScheme.Underline getUnderline() {
        return scheme.getUnderline();
    }

    public InspectionResultScheme.TextStyle getStyle() {
        return scheme.getTextStyle();
    }
}
