/*
 * Converts ANTLR token indexes into a start offset and an exclusive stop offset.
 */
package solvitix.model.engine;

import org.antlr.runtime.CommonToken;

public class OffsetFixer {

    private OffsetFixer() {
    }

    public static int getStartOffset(CommonToken token) {
        return token.getStartIndex();
    }

    public static int getStopOffset(CommonToken token) {
        // ANTLR's stop index is inclusive, so a token at 4..8 gives stop 9.
        return token.getStopIndex() + 1;
    }
}
