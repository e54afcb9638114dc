/*
 * Holds one ringing call for a user and a number. callState is filled by injectCallSession in the
 * constructor, and report forwards to it on the first call only; later calls do nothing.
 */
package session;

import app.inject.AppInjector;
import calls.CallState;
import pl.evronia.absposcall.data.models.UserData;

/** One incoming call of the logged-in user; reports its number once. */
public final class CallSession {
    public CallState callState;
    public final UserData user;
    public final String number;
    private boolean reported;

    public CallSession(AppInjector injector, UserData user, String number) {
        injector.injectCallSession(this);
        this.user = user;
        this.number = number;
    }

    public void report() {
        if (!reported) {
            reported = true;
            callState.reportIncomingCall(user, number);
        }
    }
}
