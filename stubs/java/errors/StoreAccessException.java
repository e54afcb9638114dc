// Stands in for the transport library's store error: the event database could not be reached.
package errors;

public class StoreAccessException extends RuntimeException {
    public StoreAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
