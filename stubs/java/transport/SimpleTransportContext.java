// Stands in for the transport library's value form of TransportContext and its builder.
package transport;

import priority.Priorities;

public final class SimpleTransportContext extends TransportContext {
    SimpleTransportContext(String backendName, Priorities priority, byte[] extras) {
        super(backendName, priority, extras);
    }

    public static final class Builder extends TransportContext.Builder {
        private String backendName;
        private Priorities priority;
        /** Optional; null when the context has no extras. */
        public byte[] extras;

        @Override
        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        @Override
        public Builder setPriority(Priorities priority) {
            this.priority = priority;
            return this;
        }

        @Override
        public SimpleTransportContext build() {
            // A backend name or priority that was never set stays null here, while the library's
            // builder throws IllegalStateException instead.
            return new SimpleTransportContext(backendName, priority, extras);
        }
    }
}
