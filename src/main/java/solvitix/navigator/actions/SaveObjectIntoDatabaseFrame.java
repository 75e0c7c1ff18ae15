/*
 * Dialog that shows an object's body as editable text and, on apply, writes it to the database and
 * closes its window.
 */
package solvitix.navigator.actions;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import solvitix.modules.ObjectManager;
import solvitix.types.palio.PalioEnvironment;
import solvitix.util.DialogPanel;
import solvitix.util.Language;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;

public class SaveObjectIntoDatabaseFrame extends DialogPanel {
    private final PalioEnvironment environment;
    private final OmeaObjectId id;
    final JTextArea body;

    public SaveObjectIntoDatabaseFrame(PalioEnvironment environment, OmeaObjectId id) throws OmeaException {
        super(Language.getText("save.title"), Language.getText("save.button"));
        // A null id is rejected with a localized error before any field is set.
        if (id == null)
            throw new OmeaException(Language.getText("save.no-object"));
        this.environment = environment;
        this.id = id;
        // Shows the session's edited body, loading it from the database first if the object has
        // none yet.
        body = new JTextArea(new ObjectManager(environment).openObject(id), 20, 60);
        add(new JScrollPane(body));
    }

    @Override
    protected void apply() throws OmeaException {
        // saveBody also sets the session's read and edited body to this text.
        environment.saveBody(id, body.getText());
        dispose();
    }
}
