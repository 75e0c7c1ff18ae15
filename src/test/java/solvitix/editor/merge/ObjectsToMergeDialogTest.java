/*
 * Checks merging of an object edited in the session and also changed in the database. Two objects
 * are opened and edited, but only one is then changed in the database. The dialog must list just
 * that one and show the edited text, the body the script stored, and the changed database body
 * side by side. On apply it must save the central text and clear both its list and the manager's
 * objects to merge.
 */
package solvitix.editor.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import solvitix.modules.ObjectManager;
import solvitix.types.palio.PalioEnvironment;

import torn.omea.framework.core.OmeaObjectId;

public class ObjectsToMergeDialogTest {

    @Test
    public void mergesObjectsChangedHereAndInDatabase() throws Exception {
        String url = "jdbc:h2:mem:merge;INIT=RUNSCRIPT FROM 'stubs/palio.sql'";
        PalioEnvironment environment = new PalioEnvironment(url);
        ObjectManager objectManager = new ObjectManager(environment);
        OmeaObjectId hello = new OmeaObjectId("portal.hello");
        OmeaObjectId total = new OmeaObjectId("portal.total");
        objectManager.openObject(hello);
        objectManager.openObject(total);
        environment.getSession().setEditedBody(hello, "\"Hello\"");
        environment.getSession().setEditedBody(total, "1");
        // A separate environment on the same named in-memory database changes the stored body
        // outside this session.
        new PalioEnvironment(url).saveBody(hello, "\"Hi\"");

        ObjectsToMergeDialog dialog = new ObjectsToMergeDialog("merge", environment, objectManager);
        assertEquals(1, dialog.objects.getModel().getSize());
        assertEquals("\"Hello\"", dialog.left.getText());
        assertEquals("\"Hello, \" + \"world\"", dialog.central.getText());
        assertEquals("\"Hi\"", dialog.right.getText());
        dialog.central.setText("\"Hello, Hi\"");
        dialog.apply();
        assertEquals("\"Hello, Hi\"", new PalioEnvironment(url).readBody(hello));
        assertEquals(0, dialog.objects.getModel().getSize());
        assertTrue(objectManager.getObjectsToMerge().isEmpty());
    }
}
