/*
 * With debug off, both methods return without logging anything.
 */
package cache;

import timber.log.Timber;

/** Logs cache work through Timber, only when debug is on. */
public final class CacheLogger {
    public final boolean debug;

    public CacheLogger(boolean debug) {
        this.debug = debug;
    }

    public void log(String message, Object... args) {
        if (debug) {
            // Timber's tag applies only to the next log call on this thread, so it must come right
            // before that call.
            Timber.Forest.tag("Cache");
            Timber.Forest.i(message, args);
        }
    }

    public void error(Throwable error) {
        if (debug) {
            Timber.Forest.tag("Cache");
            Timber.Forest.w(error);
        }
    }
}
