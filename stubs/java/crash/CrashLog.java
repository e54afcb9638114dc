// Stands in for the crash reporter's logger: writes its messages to the Android log under one tag.
package crash;

import android.util.Log;

public final class CrashLog {
    public static final CrashLog DEFAULT = new CrashLog("FirebaseCrashlytics");

    private final String tag;

    public CrashLog(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public void warn(String message) {
        Log.w(tag, message);
    }
}
