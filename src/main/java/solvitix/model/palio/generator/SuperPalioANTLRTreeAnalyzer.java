/*
 * Maps a SuperPalio ANTLR tree node to the source offsets spanned by the expression it roots. Both
 * static methods branch on the node's own token type and read the offset from a fixed position
 * chosen for that type. The start comes from the node's token or from the token found by following
 * first children down. The stop comes from the node's token, its last child, or the last child of
 * its second child. OffsetFixer turns the chosen CommonToken into the offset, and an unrecognised
 * type yields -1.
 */
package solvitix.model.palio.generator;

import solvitix.model.engine.OffsetFixer;

import org.antlr.runtime.CommonToken;
import org.antlr.runtime.Token;
import org.antlr.runtime.tree.CommonTree;

import pl.com.torn.jpalio.lang.superpalio.SuperPalioParser;

// Numeric token types are the SuperPalio grammar's token ids.
public class SuperPalioANTLRTreeAnalyzer {

    /**
     * The class has only static helpers, so no instances are made.
     */
    private SuperPalioANTLRTreeAnalyzer() {
    }

    /**
     * Returns where the expression rooted at node begins. ADDITIVE and type 85 read the first
     * child's token, types 30 and 26 go two first-children down, type 8 goes three, and type 80
     * reads the node's own token. For example, an ADDITIVE node whose first child holds the token
     * for a returns a's start offset.
     */
    public static int findOperatorStartOffset(CommonTree node) {
        int startOffset;
        Token firstToken = node.getToken();
        if(firstToken.getType() == SuperPalioParser.ADDITIVE) {
            // Each cast assumes the node on the path is a CommonTree holding a CommonToken, and a
            // node without the expected children fails here instead of yielding -1.
            startOffset = OffsetFixer.getStartOffset((CommonToken)((CommonTree)node.getChild(0)).getToken());
        } else if(firstToken.getType() == 85) {
            startOffset = OffsetFixer.getStartOffset((CommonToken)((CommonTree)node.getChild(0)).getToken());
        } else if(firstToken.getType() == 8) {
            startOffset = OffsetFixer.getStartOffset((CommonToken)((CommonTree)node.getChild(0).getChild(0).getChild(0)).getToken());
        } else if(firstToken.getType() == 30) {
            startOffset = OffsetFixer.getStartOffset((CommonToken)((CommonTree)node.getChild(0).getChild(0)).getToken());
        } else if(firstToken.getType() == 80) {
            startOffset = OffsetFixer.getStartOffset((CommonToken)node.getToken());
        } else if(firstToken.getType() == 26) {
            startOffset = OffsetFixer.getStartOffset((CommonToken)((CommonTree)node.getChild(0).getChild(0)).getToken());
        } else {
            // -1 marks a type with no start rule and is never a real offset, so callers must check
            // for it.
            startOffset = -1;
        }
        return startOffset;
    }

    /**
     * Returns where the expression rooted at node ends. STRING, INTEGER, DECIMAL and type 85 read
     * the node's own token. Types 29 and 27 read the last child of the second child. Types 33, 31,
     * 35, 34, 28, 26, 80, 8, 30, 13 and ADDITIVE read the last direct child.
     */
    public static int findOperatorStopOffset(CommonTree node) {
        int stopOffset;
        Token lastToken = node.getToken();
        if(lastToken.getType() == 33) {
            // getChildCount() - 1 selects the last child, so for a node with three children the
            // token at index 2 gives the stop.
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == 31) {
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == SuperPalioParser.STRING) {
            stopOffset = OffsetFixer.getStopOffset((CommonToken) node.getToken());
        } else if (lastToken.getType() == 35) {
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == SuperPalioParser.INTEGER) {
            stopOffset = OffsetFixer.getStopOffset((CommonToken) node.getToken());
        } else if (lastToken.getType() == 34) {
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == 28) {
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == 29) {
            // The end lies inside the second child (index 1), so that child's last child is used.
            // If child 1 has four children, the token at its index 3 supplies the stop.
            int lastTokenIndex = node.getChild(1).getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(1).getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == SuperPalioParser.DECIMAL) {
            stopOffset = OffsetFixer.getStopOffset((CommonToken) node.getToken());
        } else if (lastToken.getType() == 27) {
            int lastTokenIndex = node.getChild(1).getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(1).getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == 26) {
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == 80) {
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == 8) {
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == SuperPalioParser.ADDITIVE) {
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == 30) {
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else if (lastToken.getType() == 85) {
            // Type 85 ends at its own token, while findOperatorStartOffset takes its start from
            // its first child.
            stopOffset = OffsetFixer.getStopOffset((CommonToken) node.getToken());
        } else if (lastToken.getType() == 36) {
            // Type 36 yields -1, and when assertions are enabled the assert throws AssertionError
            // first.
            assert false : "never tested situation!";
            stopOffset = -1;
        } else if (lastToken.getType() == 13) {
            int lastTokenIndex = node.getChildCount() - 1;
            stopOffset = OffsetFixer.getStopOffset((CommonToken)((CommonTree)node.getChild(lastTokenIndex)).getToken());
        } else {
            // Any other type gives -1, and this can happen independently of the start offset.
            stopOffset = -1;
        }
        return stopOffset;
    }
}
