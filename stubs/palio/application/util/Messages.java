// Stand-in for Palio's message helper.
package palio.application.util;

import javax.swing.JOptionPane;

public class Messages {
    public static void showErrorMessage(Exception exception) {
        JOptionPane.showMessageDialog(null, exception.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    }
}
