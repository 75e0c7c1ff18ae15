// Stand-in for the OMEA framework's checked exception.
package torn.omea.framework.errors;

public class OmeaException extends Exception {
    public OmeaException(String message) {
        super(message);
    }

    public OmeaException(String message, Throwable cause) {
        super(message, cause);
    }
}
