/*
 * In-memory store of two bodies per object: the one read from or last saved to the database, and
 * the edited one. setBody sets both, while setEditedBody changes only the edited one.
 */
package solvitix.project;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import torn.omea.framework.core.OmeaObjectId;

public class Session {
    private final Map<OmeaObjectId, String> readBodies = new ConcurrentHashMap<OmeaObjectId, String>();
    private final Map<OmeaObjectId, String> editedBodies = new ConcurrentHashMap<OmeaObjectId, String>();

    public Set<OmeaObjectId> getObjects() {
        // A live view of the read-body keys, so an object given only an edited body does not
        // appear.
        return readBodies.keySet();
    }

    public String getReadBody(OmeaObjectId id) {
        return readBodies.get(id);
    }

    public String getEditedBody(OmeaObjectId id) {
        return editedBodies.get(id);
    }

    public void setEditedBody(OmeaObjectId id, String body) {
        // ConcurrentHashMap rejects null keys and values, so a null id or body throws
        // NullPointerException.
        editedBodies.put(id, body);
    }

    public void setBody(OmeaObjectId id, String body) {
        readBodies.put(id, body);
        editedBodies.put(id, body);
    }
}
