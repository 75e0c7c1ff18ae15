/*
 * Checks where the analyzer puts an expression's operator span on hand-built ANTLR trees. The
 * start is taken from the first child, and the end is one past the stop of the last, deepest
 * descendant. A lone literal has no start (-1) but ends one past itself, and a lone plus sign has
 * no end (-1).
 */
package solvitix.model.palio.generator;

import static org.junit.Assert.assertEquals;

import org.antlr.runtime.CommonToken;
import org.antlr.runtime.tree.CommonTree;
import org.junit.Test;

import pl.com.torn.jpalio.lang.superpalio.SuperPalioParser;

public class SuperPalioANTLRTreeAnalyzerTest {

    /**
     * Builds a tree node whose token carries only a type and start and stop indices, with the
     * given children attached in order.
     */
    private static CommonTree node(int type, int start, int stop, CommonTree... children) {
        CommonToken token = new CommonToken(type, "x");
        token.setStartIndex(start);
        token.setStopIndex(stop);
        CommonTree tree = new CommonTree(token);
        for (CommonTree child : children)
            tree.addChild(child);
        return tree;
    }

    @Test
    public void findsOperatorOffsets() {
        // The additive node's own offsets 0..0 do not count: the start 2 comes from the string,
        // and the end 10 is the integer's stop 9 plus one.
        CommonTree additive = node(SuperPalioParser.ADDITIVE, 0, 0, node(SuperPalioParser.STRING, 2, 4), node(SuperPalioParser.PLUS, 6, 6), node(SuperPalioParser.INTEGER, 8, 9));
        assertEquals(2, SuperPalioANTLRTreeAnalyzer.findOperatorStartOffset(additive));
        assertEquals(10, SuperPalioANTLRTreeAnalyzer.findOperatorStopOffset(additive));
        assertEquals(5, SuperPalioANTLRTreeAnalyzer.findOperatorStopOffset(node(SuperPalioParser.STRING, 2, 4)));
        // The end is found through nested children: the last grandchild stops at 11, which gives
        // 12.
        CommonTree call = node(29, 0, 0, node(1, 0, 3), node(2, 4, 4, node(3, 5, 6), node(3, 8, 11)));
        assertEquals(12, SuperPalioANTLRTreeAnalyzer.findOperatorStopOffset(call));
        assertEquals(-1, SuperPalioANTLRTreeAnalyzer.findOperatorStartOffset(node(SuperPalioParser.STRING, 2, 4)));
        assertEquals(-1, SuperPalioANTLRTreeAnalyzer.findOperatorStopOffset(node(SuperPalioParser.PLUS, 6, 6)));
    }
}
