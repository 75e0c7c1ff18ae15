/*
 * Checks that several findings put on one model element end up as one combined entry. Messages are
 * built from keys and their arguments and joined by newlines in the order they were put. Here the
 * single error-scheme finding gives the whole entry a wave underline and error style. An element
 * with only a plain finding keeps the plain look.
 */
package solvitix.model.inspection;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import solvitix.model.AbstractModelElement;
import solvitix.model.palio.element.PalioModelLiteral;

public class DefaultInspectionResultTest {

    @Test
    public void combinesFindingsOfOneElement() {
        PalioModelLiteral first = new PalioModelLiteral(null, 0, 3);
        PalioModelLiteral second = new PalioModelLiteral(null, 6, 9);
        // Plain scheme: no underline and default text, so any error look on the combined entry
        // must come from the error finding.
        InspectionResultScheme plain = new InspectionResultScheme(InspectionResultScheme.Underline.NONE, InspectionResultScheme.TextStyle.DEFAULT);
        DefaultInspectionResult result = new DefaultInspectionResult(null);
        result.put(first, new DefaultInspectionResultEntry(null, plain, "object.missing", "a"));
        result.put(first, new DefaultInspectionResultEntry(null, InspectionResultScheme.ERROR, "save.no-object"));
        result.put(first, new DefaultInspectionResultEntry(null, plain, "object.missing", "b"));
        result.put(second, new DefaultInspectionResultEntry(null, plain, "save.no-object"));

        // The result hands back map entries rather than a map, so they are copied into one to look
        // findings up by element. After combining, each element has a single entry.
        Map<AbstractModelElement, InspectionResultEntry> entries = new HashMap<AbstractModelElement, InspectionResultEntry>();
        for (Map.Entry<AbstractModelElement, InspectionResultEntry> entry : result.getInspections())
            entries.put(entry.getKey(), entry.getValue());
        assertEquals("No object a in the database\nNo object selected\nNo object b in the database", entries.get(first).getMessage());
        assertEquals(InspectionResultScheme.Underline.WAVE, entries.get(first).getUnderline());
        assertEquals(InspectionResultScheme.TextStyle.ERROR, entries.get(first).getStyle());
        assertEquals("No object selected", entries.get(second).getMessage());
        assertEquals(InspectionResultScheme.Underline.NONE, entries.get(second).getUnderline());
    }
}
