// Stand-in for jPalio's SuperPalio parser: one expression a line, literals joined by + and -.
package pl.com.torn.jpalio.lang.superpalio;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.antlr.runtime.CommonToken;
import org.antlr.runtime.tree.CommonTree;

public class SuperPalioParser {
    public static final int ADDITIVE = 7;
    public static final int STRING = 71;
    public static final int INTEGER = 76;
    public static final int DECIMAL = 81;
    public static final int PLUS = 4;
    public static final int MINUS = 5;

    private static final int[] TYPES = {STRING, DECIMAL, INTEGER, PLUS, MINUS};
    private static final Pattern TOKEN = Pattern.compile("\\s*(?:(\"[^\"]*\")|(\\d+\\.\\d+)|(\\d+)|(\\+)|(-))");

    public static List<CommonTree> parse(String text) {
        List<CommonTree> trees = new ArrayList<CommonTree>();
        int lineStart = 0;
        for (String line : text.split("\n", -1)) {
            List<CommonTree> nodes = parseLine(line, lineStart);
            if (nodes.size() == 1)
                trees.add(nodes.get(0));
            else if (nodes.size() > 1) {
                CommonTree additive = new CommonTree(new CommonToken(ADDITIVE, "+"));
                additive.addChildren(nodes);
                trees.add(additive);
            }
            lineStart += line.length() + 1;
        }
        return trees;
    }

    private static List<CommonTree> parseLine(String line, int offset) {
        List<CommonTree> nodes = new ArrayList<CommonTree>();
        Matcher matcher = TOKEN.matcher(line);
        boolean operandExpected = true;
        while (matcher.lookingAt()) {
            int group = 1;
            while (matcher.group(group) == null)
                group++;
            int type = TYPES[group - 1];
            // An operator where an operand is due, or the reverse, quietly ends the line here, as
            // does text the pattern cannot match; a parser generated by ANTLR would report a
            // syntax error instead.
            if ((type == PLUS || type == MINUS) == operandExpected)
                break;
            CommonToken token = new CommonToken(type, matcher.group(group));
            token.setStartIndex(offset + matcher.start(group));
            token.setStopIndex(offset + matcher.end(group) - 1);
            nodes.add(new CommonTree(token));
            operandExpected = !operandExpected;
            matcher.region(matcher.end(), line.length());
        }
        if (operandExpected && !nodes.isEmpty())
            nodes.remove(nodes.size() - 1);
        return nodes;
    }
}
