/*
 * Base model element holding an ordered list of child expressions. getChildren returns the live
 * list itself, so changes made through it alter the element. isSuperPalio is false unless a
 * subclass overrides it.
 */
package solvitix.model.palio;

import java.util.ArrayList;
import java.util.List;

import solvitix.model.AbstractModelElement;

public abstract class PalioModelElement extends AbstractModelElement {
    private final List<PalioModelExpression> children = new ArrayList<PalioModelExpression>();

    public void addChild(PalioModelExpression child) {
        children.add(child);
    }

    public List<PalioModelExpression> getChildren() {
        return children;
    }

    public boolean isSuperPalio() {
        return false;
    }
}
