/*
 * Describes how a finding is drawn by pairing an underline kind with a text style. ERROR combines
 * a wave underline with the error style. Each enum constant carries an int code, 0 for the plain
 * case and 1 for the marked one, returned by getType.
 */
package solvitix.model.inspection;

public class InspectionResultScheme {
    /**
     * Shared scheme used for error findings, such as string subtraction.
     */
    public static final InspectionResultScheme ERROR = new InspectionResultScheme(Underline.WAVE, TextStyle.ERROR);

    public enum Underline {
        NONE(0), WAVE(1);

        private final int type;

        Underline(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum TextStyle {
        DEFAULT(0), ERROR(1);

        private final int type;

        TextStyle(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private final Underline underline;
    private final TextStyle textStyle;

    public InspectionResultScheme(Underline underline, TextStyle textStyle) {
        this.underline = underline;
        this.textStyle = textStyle;
    }

    public Underline getUnderline() {
        return underline;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }
}
