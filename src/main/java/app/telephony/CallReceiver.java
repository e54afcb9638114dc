/*
 * Forwards phone-state broadcasts to a CallController built from the same injector that fills this
 * receiver; every other action is ignored.
 */
package app.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.inject.AppInjector;
import session.CallController;

/** Receives phone-state broadcasts and hands them to the call controller. */
public class CallReceiver extends BroadcastReceiver {
    public TelephonyManager telephonyManager;
    public Context context;
    public final CallController controller;

    public CallReceiver(AppInjector injector) {
        injector.injectCallReceiver(this);
        controller = new CallController(injector);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            // getStringExtra gives null when an extra is absent, so the controller may receive a
            // null state or number.
            controller.onCallStateChanged(intent.getStringExtra(TelephonyManager.EXTRA_STATE),
                    intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
        }
    }
}
