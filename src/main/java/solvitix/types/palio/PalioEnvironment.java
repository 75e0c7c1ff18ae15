/*
 * Database access for objects stored by code in an objects table, over one JDBC connection opened
 * from the URL. It also holds the session shared with the UI. Listing, reading and saving all go
 * through query, which is synchronized, so the connection serves one call at a time.
 */
package solvitix.types.palio;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import solvitix.project.Session;
import solvitix.util.Language;

import torn.omea.framework.core.OmeaObjectId;
import torn.omea.framework.errors.OmeaException;

public class PalioEnvironment {
    private final Connection connection;
    private final Session session = new Session();

    public PalioEnvironment(String url) throws OmeaException {
        try {
            connection = DriverManager.getConnection(url);
        } catch (SQLException e) {
            // SQLException is wrapped with its message and cause kept.
            throw new OmeaException(e.getMessage(), e);
        }
    }

    public Session getSession() {
        return session;
    }

    public List<OmeaObjectId> listObjects() throws OmeaException {
        List<OmeaObjectId> objects = new ArrayList<OmeaObjectId>();
        // Codes come back in ascending order.
        for (String code : query("SELECT code FROM objects ORDER BY code"))
            objects.add(new OmeaObjectId(code));
        return objects;
    }

    public String readBody(OmeaObjectId id) throws OmeaException {
        List<String> bodies = query("SELECT body FROM objects WHERE code = ?", id.getKey());
        if (bodies.isEmpty())
            throw new OmeaException(Language.getText("object.missing", id.getKey()));
        // If several rows share the code, the first is returned.
        return bodies.get(0);
    }

    public void saveBody(OmeaObjectId id, String body) throws OmeaException {
        // Reading first makes a missing code fail with object.missing, since the UPDATE alone
        // would change zero rows without an error.
        readBody(id);
        query("UPDATE objects SET body = ? WHERE code = ?", body, id.getKey());
        // Afterwards the session's read and edited bodies both equal the saved text.
        session.setBody(id, body);
    }

    private synchronized List<String> query(String sql, String... parameters) throws OmeaException {
        // Parameters are bound in order as strings, starting at index 1; try-with-resources closes
        // the statement, and its result set with it.
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < parameters.length; i++)
                statement.setString(i + 1, parameters[i]);
            List<String> values = new ArrayList<String>();
            // execute returns true only when a result set comes back, so an UPDATE yields an empty
            // list; only the first column is collected.
            if (statement.execute())
                for (ResultSet resultSet = statement.getResultSet(); resultSet.next(); )
                    values.add(resultSet.getString(1));
            return values;
        } catch (SQLException e) {
            throw new OmeaException(e.getMessage(), e);
        }
    }
}
