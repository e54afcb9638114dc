// Stands in for the transport library's TransportContext: the backend, priority and extras events are sent with.
package transport;

import priority.Priorities;

public abstract class TransportContext {
    public final String backendName;
    public final Priorities priority;
    public final byte[] extras;

    protected TransportContext(String backendName, Priorities priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static Builder builder() {
        return new SimpleTransportContext.Builder();
    }

    /**
     * Lacks the library builder's setExtras, so extras are set through the public field of
     * SimpleTransportContext.Builder.
     */
    public abstract static class Builder {
        public abstract Builder setBackendName(String backendName);

        public abstract Builder setPriority(Priorities priority);

        public abstract TransportContext build();
    }
}
