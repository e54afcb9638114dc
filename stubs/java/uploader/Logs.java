// Stands in for the transport library's logging helper: writes to the Android log.
package uploader;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logFormatted(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
