/*
 * Base for expressions with several operands. The result class is always the shared object class,
 * whatever the operands are, unless a subclass overrides it.
 */
package solvitix.model.palio.element;

import solvitix.model.palio.PalioModelExpression;

import pl.com.torn.jpalio.lang.classes.PalioClassInfo;
import pl.com.torn.jpalio.lang.classes.PalioClassRegistryException;
import pl.com.torn.jpalio.lang.classes.SharedPalioClassInfo;

public abstract class PalioModelMultipleChildrenExpression extends PalioModelExpression {

    @Override
    public PalioClassInfo getResultClass() throws PalioClassRegistryException {
        return SharedPalioClassInfo.getClassObject();
    }
}
