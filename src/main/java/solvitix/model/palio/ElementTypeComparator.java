/*
 * Static checks on whether every expression in a list has a result class from a given set.
 */
package solvitix.model.palio;

import java.util.Collections;
import java.util.List;

import pl.com.torn.jpalio.lang.classes.PalioClassInfo;
import pl.com.torn.jpalio.lang.classes.PalioClassRegistryException;

public class ElementTypeComparator {

    private ElementTypeComparator() {
    }

    /**
     * The one-class case, done by wrapping the class in a singleton list.
     */
    public static boolean isOneTypeExpression(PalioClassInfo classInfo, List<PalioModelExpression> expressions) throws PalioClassRegistryException {
        return isSameTypeExpression(Collections.singletonList(classInfo), expressions);
    }

    /**
     * Returns true for an empty expression list; contains compares with equals, and the first
     * mismatch ends the loop.
     */
    public static boolean isSameTypeExpression(List<PalioClassInfo> classes, List<PalioModelExpression> expressions) throws PalioClassRegistryException {
        for (PalioModelExpression expression : expressions)
            if (!classes.contains(expression.getResultClass()))
                return false;
        return true;
    }
}
