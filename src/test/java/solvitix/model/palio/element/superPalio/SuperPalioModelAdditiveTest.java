/*
 * Checks how an additive expression derives its result class from its operands' classes. Long plus
 * long stays long, and one decimal among longs makes the result decimal. A string mixed with a
 * long falls back to object. A string operand with a minus sign clears the all-positive flag yet
 * leaves the result class string.
 */
package solvitix.model.palio.element.superPalio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import solvitix.model.palio.element.PalioModelLiteral;

import pl.com.torn.jpalio.lang.classes.PalioClassInfo;
import pl.com.torn.jpalio.lang.classes.SharedPalioClassInfo;

public class SuperPalioModelAdditiveTest {

    /**
     * Builds an additive spanning offsets 0 to 10 with one positive literal per given class. Every
     * literal gets the same offsets 0 to 1, since only classes and signs are checked.
     */
    private static SuperPalioModelAdditive additive(PalioClassInfo... operandClasses) {
        SuperPalioModelAdditive additive = new SuperPalioModelAdditive(0, 10);
        for (PalioClassInfo operandClass : operandClasses)
            additive.addElement(true, new PalioModelLiteral(operandClass, 0, 1));
        return additive;
    }

    @Test
    public void resultClassFollowsOperands() throws Exception {
        // assertSame works here because each getter hands back one fixed instance every time it is
        // called.
        PalioClassInfo string = SharedPalioClassInfo.getClassString();
        PalioClassInfo integer = SharedPalioClassInfo.getClassLong();
        PalioClassInfo decimal = SharedPalioClassInfo.getClassBigDecimal();
        assertSame(integer, additive(integer, integer).getResultClass());
        assertSame(decimal, additive(integer, decimal, integer).getResultClass());
        assertSame(SharedPalioClassInfo.getClassObject(), additive(string, integer).getResultClass());

        SuperPalioModelAdditive strings = additive(string, string);
        assertTrue(strings.isAllPositive());
        strings.addElement(false, new PalioModelLiteral(string, 0, 1));
        assertFalse(strings.isAllPositive());
        assertSame(string, strings.getResultClass());
    }
}
