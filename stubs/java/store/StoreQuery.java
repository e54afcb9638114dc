// Stands in for the event store's load section: reads the events stored for one target.
package store;

import targets.Target;

public final class StoreQuery {
    private final EventStore store;
    private final Target target;

    public StoreQuery(EventStore store, Target target) {
        this.store = store;
        this.target = target;
    }

    public Object query() {
        return store.load(target);
    }
}
