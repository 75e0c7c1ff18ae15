/*
 * Checks that the save frame shows the stored body, writes its edited text back on apply, and
 * refuses to open without an object.
 */
package solvitix.navigator.actions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import solvitix.types.palio.PalioEnvironment;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;

public class SaveObjectIntoDatabaseFrameTest {
    /**
     * The database name differs from the merge test's, so the two test classes never share stored
     * bodies.
     */
    private static final String URL = "jdbc:h2:mem:save;INIT=RUNSCRIPT FROM 'stubs/palio.sql'";

    @Test
    public void savesEditedBodyIntoDatabase() throws Exception {
        PalioEnvironment environment = new PalioEnvironment(URL);
        OmeaObjectId id = new OmeaObjectId("portal.hello");
        SaveObjectIntoDatabaseFrame frame = new SaveObjectIntoDatabaseFrame(environment, id);
        assertEquals("\"Hello, \" + \"world\"", frame.body.getText());
        frame.body.setText("\"Hi\"");
        frame.apply();
        // Read through a new environment, so the check sees the database rather than this frame's
        // own state.
        assertEquals("\"Hi\"", new PalioEnvironment(URL).readBody(id));
    }

    @Test(expected = OmeaException.class)
    public void refusesWithoutSelectedObject() throws Exception {
        new SaveObjectIntoDatabaseFrame(new PalioEnvironment(URL), null);
    }
}
