/*
 * A Timber debug tree that passes only info, warn and assert messages on to the platform log and
 * silently drops every other priority.
 */
package app.core;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class FilteredLogTree extends Timber.DebugTree {
    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        // Verbose, debug and error priorities are not passed on
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.ERROR) {
            return;
        }
        super.log(priority, tag, message, throwable);
    }
}
