/*
 * Base for model elements that cover a span of the source text. Where bounds come from tokens
 * through OffsetFixer, the stop offset is one past the last character; both offsets are 0 until
 * setElementBounds runs.
 */
package solvitix.model;

public abstract class AbstractModelElement {
    private int startOffset;
    private int stopOffset;

    public void setElementBounds(int startOffset, int stopOffset) {
        this.startOffset = startOffset;
        this.stopOffset = stopOffset;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getStopOffset() {
        return stopOffset;
    }
}
