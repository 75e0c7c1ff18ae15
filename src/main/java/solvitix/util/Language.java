/*
 * Looks up texts in the solvitix.messages bundle and fills placeholders such as {0} with the given
 * strings.
 */
package solvitix.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class Language {
    private static final ResourceBundle bundle = ResourceBundle.getBundle("solvitix.messages");

    public static String getText(String key, String... parameters) {
        // A missing key throws MissingResourceException.
        return MessageFormat.format(bundle.getString(key), (Object[]) parameters);
    }
}
