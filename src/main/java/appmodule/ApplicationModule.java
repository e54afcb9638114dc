/*
 * Supplies application-wide objects derived from the application instance or its context.
 */
package appmodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;

import app.base.AppComponentProvider;
import network.NetworkConfig;

/** Application-wide bindings: context, Gson, notification manager, preferences, telephony. */
public final class ApplicationModule {
    public Context provideContext(AppComponentProvider application) {
        // The application must also be a Context, or the cast throws ClassCastException.
        return (Context) application;
    }

    public Gson provideGson(NetworkConfig config) {
        return new Gson();
    }

    public NotificationManagerCompat provideNotificationManager(Context context) {
        return NotificationManagerCompat.from(context);
    }

    /** The app's default preferences file. */
    public SharedPreferences providePreferences(AppComponentProvider application) {
        Context context = (Context) application;
        // Example: for a package named a.b, this reads and writes a.b_preferences, private to the
        // app.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public TelephonyManager provideTelephonyManager(Context context) {
        // A null from getSystemService passes through the cast unchanged.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
