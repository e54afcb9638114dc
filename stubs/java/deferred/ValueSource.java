// Stands in for the component runtime's provider: gives the value it holds.
package deferred;

public interface ValueSource {
    Object get();
}
