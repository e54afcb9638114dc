// Stands in for the component runtime's deferred value: a value that becomes available later and is
// handed to a handler then.
package deferred;

public interface Deferred {
    interface Handler {
        void handle(ValueSource source);
    }
}
