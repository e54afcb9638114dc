// Stand-in for the component that owns the measurement host.
package measurement;

public final class MeasurementHostHolder {
    public final MeasurementHost host;

    public MeasurementHostHolder(MeasurementHost host) {
        this.host = host;
    }
}
