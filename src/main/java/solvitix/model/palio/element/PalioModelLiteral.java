/*
 * Leaf expression whose result class is fixed by its creator and whose text span is set at
 * construction.
 */
package solvitix.model.palio.element;

import solvitix.model.palio.PalioModelExpression;

import pl.com.torn.jpalio.lang.classes.PalioClassInfo;

public class PalioModelLiteral extends PalioModelExpression {
    private final PalioClassInfo resultClass;

    public PalioModelLiteral(PalioClassInfo resultClass, int startOffset, int stopOffset) {
        this.resultClass = resultClass;
        // Bounds are set here because literals are created complete, with no later bounds call.
        setElementBounds(startOffset, stopOffset);
    }

    @Override
    public PalioClassInfo getResultClass() {
        return resultClass;
    }
}
