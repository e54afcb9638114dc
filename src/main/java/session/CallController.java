/*
 * Keeps the current call session and reacts to telephony state strings. Idle drops the session.
 * Ringing with a number builds a session, or reuses the one for that number, for the cached user
 * and then asks it to report. userCache is read on every ringing state, so it must be set before
 * the first one arrives.
 */
package session;

import android.telephony.TelephonyManager;

import app.inject.AppInjector;
import appmanager.AppManagerImpl;
import calls.CallState;
import pl.evronia.absposcall.data.models.UserAccountCache;
import pl.evronia.absposcall.data.models.UserData;

/** Turns phone-state changes into call sessions of the cached active user. */
public final class CallController {
    public CallState callState;
    public AppManagerImpl appManager;
    public UserAccountCache userCache;
    public final AppInjector injector;
    public CallSession session;

    public CallController(AppInjector injector) {
        this.injector = injector;
        injector.injectCallController(this);
    }

    /** A ringing call with a number opens a session (once per number) and reports it; idle ends it. */
    public void onCallStateChanged(String state, String number) {
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            // Any other state, such as offhook, leaves the session as it is.
            session = null;
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && number != null) {
            UserData user = userCache.get("user_cache_key");
            if (user == null || !user.active) {
                return;
            }
            // A second ringing state for the same number reuses the session, and that session's
            // own flag stops a second report. A different number replaces the session.
            if (session == null || !number.equals(session.number)) {
                session = new CallSession(injector, user, number);
            }
            session.report();
        }
    }
}
