package pl.evronia.absposcall.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.inject.AppInjector;
import appmanager.AppManagerImpl;
import calls.CallState;
import dagger.android.AndroidInjection;
import pl.evronia.absposcall.R;
import pl.evronia.absposcall.data.models.UserAccountCache;

/** Foreground service that listens to phone-state broadcasts while the user is logged in. */
public final class CallService extends Service {
    public static final String CHANNEL_ID = "call_service";
    public static final int NOTIFICATION_ID = 1;

    public NotificationManagerCompat notificationManager;
    public AppManagerImpl appManager;
    public UserAccountCache userCache;
    public CallState callState;
    public CallServiceDelegate delegate;

    public static void start(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, CallService.class));
    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
        notificationManager.createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(getString(R.string.app_name)).build());
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        delegate = new CallServiceDelegate(this, (AppInjector) appManager.getComponent());
        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(delegate, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(delegate, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(delegate);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
