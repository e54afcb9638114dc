// Stand-in for the measurement service's session tracker: the time of the last engagement update,
// the pending session timer, and the state the last session update left.
package measurement;

import android.os.Handler;

public final class SessionState {
    public final Timer timer;
    public long lastUpdate;
    public boolean foreground;
    public boolean engagementReported;
    public long lastSessionUpdate;

    public SessionState(Timer timer) {
        this.timer = timer;
    }

    public void update(boolean foreground, boolean engagementReported, long elapsedTime) {
        this.foreground = foreground;
        this.engagementReported = engagementReported;
        this.lastSessionUpdate = elapsedTime;
    }

    /** An action posted on a handler (the session timeout); cancel takes it off again. */
    public static final class Timer {
        private final Handler handler;
        private final Runnable action;

        public Timer(Handler handler, Runnable action) {
            this.handler = handler;
            this.action = action;
        }

        public void cancel() {
            handler.removeCallbacks(action);
        }
    }
}
