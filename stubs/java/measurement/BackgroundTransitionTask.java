// Stand-in for the measurement service's pending "app went to the background" task: the host's
// owner, the event's wall-clock time and the elapsed-time clock reading.
package measurement;

public final class BackgroundTransitionTask {
    public final MeasurementHostHolder holder;
    public final long eventTime;
    public final long elapsedTime;

    public BackgroundTransitionTask(MeasurementHostHolder holder, long eventTime, long elapsedTime) {
        this.holder = holder;
        this.eventTime = eventTime;
        this.elapsedTime = elapsedTime;
    }
}
