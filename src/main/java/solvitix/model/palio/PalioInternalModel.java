package solvitix.model.palio;

import java.util.ArrayList;
import java.util.List;

public class PalioInternalModel extends PalioModelElement {
    private final List<PalioModelExpression> expressions = new ArrayList<PalioModelExpression>();

    public void addExpression(PalioModelExpression expression) {
        expressions.add(expression);
    }

    @Override
    public List<PalioModelExpression> getChildren() {
        return expressions;
    }
}
