/*
 * Declares the member-injection calls for call state, call sessions, the app manager, call
 * controllers and call receivers, extending Injectable over CallApplication; AppComponentImpl
 * fills each from its shared providers.
 */
package app.inject;

import app.telephony.CallReceiver;
import appmanager.AppManagerImpl;
import calls.CallState;
import app.inject.Injectable;
import pl.evronia.absposcall.app.CallApplication;
import session.CallController;
import session.CallSession;

public interface AppInjector extends Injectable<CallApplication> {
    void injectCallState(CallState callState);

    void injectCallSession(CallSession callSession);

    void injectAppManager(AppManagerImpl appManager);

    void injectCallController(CallController callController);

    void injectCallReceiver(CallReceiver callReceiver);
}
