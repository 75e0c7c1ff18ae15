/*
 * Parses code with the SuperPalio parser and turns each top-level tree into an expression added to
 * the internal model. An additive tree becomes an additive element whose operands carry a sign.
 * Any other tree becomes a literal built from its token. Each generate call appends to the same
 * internal model.
 */
package solvitix.model.palio.generator;

import org.antlr.runtime.CommonToken;
import org.antlr.runtime.tree.CommonTree;

import solvitix.model.engine.ModelGenerator;
import solvitix.model.engine.OffsetFixer;
import solvitix.model.palio.PalioInternalModel;
import solvitix.model.palio.PalioModelExpression;
import solvitix.model.palio.PalioPublicModel;
import solvitix.model.palio.element.PalioModelLiteral;
import solvitix.model.palio.element.superPalio.SuperPalioModelAdditive;

import pl.com.torn.jpalio.lang.classes.PalioClassInfo;
import pl.com.torn.jpalio.lang.classes.SharedPalioClassInfo;
import pl.com.torn.jpalio.lang.superpalio.SuperPalioParser;

public class SuperPalioModelGenerator implements ModelGenerator<PalioInternalModel, PalioPublicModel> {
    private final String code;
    private final PalioInternalModel internalModel = new PalioInternalModel();
    private final PalioPublicModel publicModel = new PalioPublicModel();

    public SuperPalioModelGenerator(String code) {
        this.code = code;
    }

    public void generate() {
        for (CommonTree tree : SuperPalioParser.parse(code))
            internalModel.addChild(createExpression(tree));
    }

    /**
     * Non-additive trees are read through their single token only.
     */
    private PalioModelExpression createExpression(CommonTree tree) {
        if (tree.getType() != SuperPalioParser.ADDITIVE)
            return createLiteral((CommonToken) tree.getToken());
        // The additive's span is taken from its operator position as found by the tree analyzer.
        SuperPalioModelAdditive additive = new SuperPalioModelAdditive(SuperPalioANTLRTreeAnalyzer.findOperatorStartOffset(tree),
                SuperPalioANTLRTreeAnalyzer.findOperatorStopOffset(tree));
        // Each PLUS or MINUS child sets the sign for the operands after it. For example, a - b + c
        // adds a as positive, b as negative and c as positive.
        boolean positive = true;
        for (Object child : tree.getChildren()) {
            // Only each child's own token is used, so an operand is always turned into a literal.
            CommonToken token = (CommonToken) ((CommonTree) child).getToken();
            if (token.getType() == SuperPalioParser.PLUS || token.getType() == SuperPalioParser.MINUS)
                positive = token.getType() == SuperPalioParser.PLUS;
            else
                additive.addElement(positive, createLiteral(token));
        }
        return additive;
    }

    private PalioModelLiteral createLiteral(CommonToken token) {
        // STRING tokens map to the string class and INTEGER tokens to long; every other token type
        // maps to big decimal.
        PalioClassInfo resultClass = token.getType() == SuperPalioParser.STRING ? SharedPalioClassInfo.getClassString()
                : token.getType() == SuperPalioParser.INTEGER ? SharedPalioClassInfo.getClassLong() : SharedPalioClassInfo.getClassBigDecimal();
        return new PalioModelLiteral(resultClass, OffsetFixer.getStartOffset(token), OffsetFixer.getStopOffset(token));
    }

    public PalioInternalModel getInternalModel() {
        return internalModel;
    }

    public PalioPublicModel getPublicModel() {
        return publicModel;
    }
}
