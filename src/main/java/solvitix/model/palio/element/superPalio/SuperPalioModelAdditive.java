/*
 * Models a SuperPalio additive expression as an ordered list of operand children, each paired with
 * a sign flag held at the same index in a parallel list. Operands go in through addElement so the
 * child list and the flag list stay aligned. The result type comes from the children:
 * ElementTypeComparator is asked about String, then Long, then the BigDecimal/Long pair, and the
 * parent's rule applies if none of these match.
 */
package solvitix.model.palio.element.superPalio;

import java.util.ArrayList;
import java.util.List;

import solvitix.model.palio.ElementTypeComparator;
import solvitix.model.palio.PalioModelExpression;
import solvitix.model.palio.element.PalioModelMultipleChildrenExpression;

import pl.com.torn.jpalio.lang.classes.PalioClassInfo;
import pl.com.torn.jpalio.lang.classes.PalioClassRegistryException;
import pl.com.torn.jpalio.lang.classes.SharedPalioClassInfo;

public class SuperPalioModelAdditive extends PalioModelMultipleChildrenExpression {

    /**
     * One flag per operand, stored at the same index as that operand in getChildren().
     */
    private final List<Boolean> positive;

    public SuperPalioModelAdditive(int startOffset, int stopOffset) {
        // The initial capacity of two fits a binary expression, and the list grows if more
        // operands are added.
        this.positive = new ArrayList<>(2);
        setElementBounds(startOffset, stopOffset);
    }

    @Override
    public boolean isSuperPalio() {
        return true;
    }

    /**
     * The child and its flag are appended together; adding a child any other way would leave the
     * flags out of step with getChildren().
     */
    public void addElement(boolean isPositive, PalioModelExpression element) {
        this.addChild(element);
        this.positive.add(isPositive);
    }

    public List<Boolean> getPositive() {
        return positive;
    }

    @Override
    public String toString() {
        return "+";
    }

    /**
     * Returns true for an empty list, because no flag is false.
     */
    public boolean isAllPositive() {
        for (Boolean aPositive : positive) {
            if(!aPositive) {
                return false;
            }
        }
        return true;
    }

    @Override
    public PalioClassInfo getResultClass() throws PalioClassRegistryException {
        // The order of checks matters: String wins first, and Long is tested before the
        // BigDecimal/Long pair so that a sum of only Long operands stays Long.
        if(ElementTypeComparator.isOneTypeExpression(SharedPalioClassInfo.getClassString(), getChildren())) {
            return SharedPalioClassInfo.getClassString();
        }
        if(ElementTypeComparator.isOneTypeExpression(SharedPalioClassInfo.getClassLong(), getChildren())) {
            return SharedPalioClassInfo.getClassLong();
        }
        List<PalioClassInfo> classToCompare = new ArrayList<>();
        classToCompare.add(SharedPalioClassInfo.getClassBigDecimal());
        classToCompare.add(SharedPalioClassInfo.getClassLong());
        if(ElementTypeComparator.isSameTypeExpression(classToCompare, getChildren())) {
            return SharedPalioClassInfo.getClassBigDecimal();
        }
        return super.getResultClass();
    }
}
