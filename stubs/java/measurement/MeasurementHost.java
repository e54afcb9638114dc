// Stand-in for the measurement service's host: its core and session state; it must be
// initialised before use.
package measurement;

public final class MeasurementHost {
    public final MeasurementCore core;
    public final SessionState session;
    public boolean initialized;

    public MeasurementHost(MeasurementCore core, SessionState session) {
        this.core = core;
        this.session = session;
    }

    public void assertReady() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
