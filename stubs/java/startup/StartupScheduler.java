// Stands in for the transport runtime's start-up work: the event store and the scheduler that each
// target with pending events is handed to.
package startup;

import store.EventStore;
import targets.Target;

public final class StartupScheduler {
    /** Schedules an upload of one target's events; attempt counts from 1. */
    public interface Scheduler {
        void schedule(Target target, int attempt);
    }

    public final EventStore store;
    public final Scheduler scheduler;

    public StartupScheduler(EventStore store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
