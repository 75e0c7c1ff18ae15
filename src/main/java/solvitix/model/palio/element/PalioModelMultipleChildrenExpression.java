package solvitix.model.palio.element;

import java.util.ArrayList;
import java.util.List;

import solvitix.model.palio.PalioModelExpression;

import pl.com.torn.jpalio.lang.classes.PalioClassInfo;
import pl.com.torn.jpalio.lang.classes.PalioClassRegistryException;
import pl.com.torn.jpalio.lang.classes.SharedPalioClassInfo;

public abstract class PalioModelMultipleChildrenExpression extends PalioModelExpression {
    private final List<PalioModelExpression> children = new ArrayList<PalioModelExpression>();

    public void addChild(PalioModelExpression child) {
        children.add(child);
    }

    @Override
    public List<PalioModelExpression> getChildren() {
        return children;
    }

    @Override
    public PalioClassInfo getResultClass() throws PalioClassRegistryException {
        return SharedPalioClassInfo.getClassObject();
    }
}
