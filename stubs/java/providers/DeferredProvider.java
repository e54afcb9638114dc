// Stands in for the component library's deferred provider: a provider that may become available later.
package providers;

public interface DeferredProvider<T> extends Provider<T> {
    /** Told the provider once it is available. */
    interface Handler<T> {
        void handle(Provider<T> provider);
    }
}
