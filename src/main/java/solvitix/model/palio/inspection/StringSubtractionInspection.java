/*
 * Flags additive expressions whose result class is the shared string class and for which
 * isAllPositive is false. Such expressions are reported with the ERROR scheme and a message key.
 */
package solvitix.model.palio.inspection;

import solvitix.model.inspection.DefaultInspectionResult;
import solvitix.model.inspection.DefaultInspectionResultEntry;
import solvitix.model.inspection.InspectionResultScheme;
import solvitix.model.palio.PalioModelElement;
import solvitix.model.palio.element.superPalio.SuperPalioModelAdditive;

import pl.com.torn.jpalio.lang.classes.PalioClassRegistryException;
import pl.com.torn.jpalio.lang.classes.SharedPalioClassInfo;

public class StringSubtractionInspection extends AbstractPalioInspection {

    @Override
    protected void inspectElement(DefaultInspectionResult result, PalioModelElement element) {
        // Every other kind of element is skipped.
        if (!(element instanceof SuperPalioModelAdditive))
            return;
        SuperPalioModelAdditive additive = (SuperPalioModelAdditive) element;
        try {
            // The result class is compared by identity with the shared string class instance.
            if (additive.getResultClass() == SharedPalioClassInfo.getClassString() && !additive.isAllPositive())
                result.put(additive, new DefaultInspectionResultEntry(this, InspectionResultScheme.ERROR, "inspection.string-subtraction"));
        } catch (PalioClassRegistryException ignored) {
        }
    }
}
