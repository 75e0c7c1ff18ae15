/*
 * Dialog for resolving objects whose session read body differs from both the edited body and the
 * current database body. Selecting an object fills three panes: the edited body on the left, the
 * session read body in the center, and the database body on the right. Only the center pane is
 * editable, and its text is what gets saved. Applying writes the center text to the database,
 * drops the object from the list and selects the first remaining one.
 */
package solvitix.editor.merge;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import solvitix.modules.ObjectManager;
import solvitix.project.Session;
import solvitix.types.palio.PalioEnvironment;
import solvitix.util.DialogPanel;
import solvitix.util.Language;

import palio.application.util.Messages;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;

public class ObjectsToMergeDialog extends DialogPanel {
    private final PalioEnvironment environment;
    private final DefaultListModel<OmeaObjectId> objectsModel = new DefaultListModel<OmeaObjectId>();
    final JList<OmeaObjectId> objects = new JList<OmeaObjectId>(objectsModel);
    final JTextArea left = new JTextArea(20, 30);
    final JTextArea central = new JTextArea(20, 30);
    final JTextArea right = new JTextArea(20, 30);

    public ObjectsToMergeDialog(String title, final PalioEnvironment env, ObjectManager objectManager) throws OmeaException {
        super(title, Language.getText("merging.merge"));
        environment = env;
        // The candidate list is computed once, when the dialog is built, and shrinks only through
        // apply.
        for (OmeaObjectId id : objectManager.getObjectsToMerge())
            objectsModel.addElement(id);
        objects.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                OmeaObjectId id = objects.getSelectedValue();
                // The selection is empty after removeElement or when no candidates remain, so
                // there is nothing to load.
                if (id == null)
                    return;
                Session session = env.getSession();
                left.setText(session.getEditedBody(id));
                central.setText(session.getReadBody(id));
                try {
                    // The right pane is read fresh from the database on each selection; a read
                    // failure leaves its old text and shows an error.
                    right.setText(env.readBody(id));
                } catch (OmeaException ex) {
                    Messages.showErrorMessage(ex);
                }
            }
        });
        left.setEditable(false);
        right.setEditable(false);
        JPanel texts = new JPanel(new GridLayout(1, 3));
        texts.add(new JScrollPane(left));
        texts.add(new JScrollPane(central));
        texts.add(new JScrollPane(right));
        add(new JScrollPane(objects), BorderLayout.WEST);
        add(texts);
        // Loads the first candidate; JList ignores the index when the list is empty.
        objects.setSelectedIndex(0);
    }

    @Override
    protected void apply() throws OmeaException {
        OmeaObjectId id = objects.getSelectedValue();
        if (id == null)
            return;
        // saveBody also sets the session's read and edited bodies to this text.
        environment.saveBody(id, central.getText());
        objectsModel.removeElement(id);
        // Moves on to the next candidate; when the list is now empty, nothing is selected and the
        // panes keep their text.
        objects.setSelectedIndex(0);
    }
}
