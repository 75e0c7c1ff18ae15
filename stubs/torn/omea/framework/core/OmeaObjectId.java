// Stand-in for the OMEA framework's object id: names one object by its key.
package torn.omea.framework.core;

public class OmeaObjectId {
    private final String key;

    public OmeaObjectId(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OmeaObjectId && key.equals(((OmeaObjectId) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
