// Stands in for the event store's clean-up section: drops events older than the given age and
// returns how many were dropped.
package store;

public final class StoreCleanup {
    private final EventStore store;
    private final long maxAgeMillis;

    public StoreCleanup(EventStore store, long maxAgeMillis) {
        this.store = store;
        this.maxAgeMillis = maxAgeMillis;
    }

    public Object execute() {
        return Integer.valueOf(store.cleanUp(System.currentTimeMillis() - maxAgeMillis));
    }
}
