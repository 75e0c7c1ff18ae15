/*
 * Panel with one button at the bottom that calls apply; subclasses add their content and implement
 * apply. showAsDialog wraps the panel in a new dialog owned by the parent's window. An
 * OmeaException from apply is shown as an error message, and the dialog stays open.
 */
package solvitix.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import palio.application.util.Messages;

import torn.omea.framework.errors.OmeaException;

public abstract class DialogPanel extends JPanel {
    private final String title;

    protected DialogPanel(String title, String buttonText) {
        super(new BorderLayout());
        this.title = title;
        add(new JButton(new AbstractAction(buttonText) {
            public void actionPerformed(ActionEvent e) {
                try {
                    apply();
                } catch (OmeaException ex) {
                    Messages.showErrorMessage(ex);
                }
            }
        }), BorderLayout.SOUTH);
    }

    protected abstract void apply() throws OmeaException;

    public void showAsDialog(Component parent, Dialog.ModalityType modality) {
        // If the parent is not inside a window, the owner is null and the dialog has no owner.
        JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(parent), title, modality);
        dialog.add(this);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        // For a modal type, setVisible blocks until the dialog closes.
        dialog.setVisible(true);
    }

    public void dispose() {
        Window window = SwingUtilities.getWindowAncestor(this);
        // When the panel is not in a window, there is nothing to close.
        if (window != null)
            window.dispose();
    }
}
