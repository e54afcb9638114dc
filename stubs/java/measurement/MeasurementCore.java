// Stand-in for the measurement service's core: its configuration, log, stored state, screen
// tracking and event log.
package measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MeasurementCore {
    public final Config config;
    private final Logger logger = new Logger();
    private final Storage storage = new Storage();
    private final Screens screens = new Screens();
    private final Events events = new Events();

    public MeasurementCore(Config config) {
        this.config = config;
    }

    public Logger logger() {
        return logger;
    }

    public Storage storage() {
        return storage;
    }

    public Screens screens() {
        return screens;
    }

    public Events events() {
        return events;
    }

    /** Switches set for the whole service ({@code name}) or for one app ({@code appId:name}). */
    public static final class Config {
        public final Map<String, Boolean> flags = new HashMap<>();
        public boolean sessionTrackingDisabled;

        public boolean isSessionTrackingDisabled() {
            return sessionTrackingDisabled;
        }

        public boolean isEnabled(String appId, ExperimentFlags.Flag flag) {
            Boolean value = appId != null ? flags.get(appId + ":" + flag.name) : null;
            if (value == null) {
                value = flags.get(flag.name);
            }
            return value != null ? value : flag.defaultValue;
        }
    }

    public static final class Logger {
        public final Channel verbose = new Channel(Log.VERBOSE);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }
    }

    public static final class Storage {
        public final AtomicBoolean backgroundFlag = new AtomicBoolean();
    }

    /** The screen now shown, and the one shown before it. */
    public static final class Screens {
        public ScreenInfo shown;
        public ScreenInfo previous;

        public ScreenInfo current(boolean orPrevious) {
            return shown == null && orPrevious ? previous : shown;
        }
    }

    public static final class Events {
        public final List<Event> logged = new ArrayList<>();

        public synchronized void logEvent(String origin, String name, long timestamp, Bundle params) {
            logged.add(new Event(origin, name, timestamp, new Bundle(params)));
        }
    }

    public static final class Event {
        public final String origin;
        public final String name;
        public final long timestamp;
        public final Bundle params;

        Event(String origin, String name, long timestamp, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.timestamp = timestamp;
            this.params = params;
        }
    }
}
