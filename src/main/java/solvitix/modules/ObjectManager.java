/*
 * Loads object bodies into the session and finds objects that need merging.
 */
package solvitix.modules;

import java.util.ArrayList;
import java.util.List;

import solvitix.project.Session;
import solvitix.types.palio.PalioEnvironment;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;

public class ObjectManager {
    private final PalioEnvironment environment;

    public ObjectManager(PalioEnvironment environment) {
        this.environment = environment;
    }

    public String openObject(OmeaObjectId id) throws OmeaException {
        Session session = environment.getSession();
        // The first open reads the database and stores the body as both read and edited; later
        // opens return the session's edited text, keeping unsaved edits.
        if (session.getEditedBody(id) == null)
            session.setBody(id, environment.readBody(id));
        return session.getEditedBody(id);
    }

    public List<OmeaObjectId> getObjectsToMerge() throws OmeaException {
        Session session = environment.getSession();
        List<OmeaObjectId> objects = new ArrayList<OmeaObjectId>();
        for (OmeaObjectId id : session.getObjects()) {
            String readBody = session.getReadBody(id);
            // Listed only if the read body differs from both the edited and the database body. For
            // example, read A, edited B and database C is listed, but if the database still holds
            // A it is not; each check queries the database.
            if (!readBody.equals(session.getEditedBody(id)) && !readBody.equals(environment.readBody(id)))
                objects.add(id);
        }
        return objects;
    }
}
