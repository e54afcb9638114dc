// Stands in for the encoders library's exception: a value could not be encoded.
package encoders;

public final class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
