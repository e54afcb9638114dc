package calls;

import pl.evronia.absposcall.app.CallApplication;

/** Call settings of the application, one per component. */
public final class CallSettings {
    public final CallApplication application;

    public CallSettings(CallApplication application) {
        this.application = application;
    }
}
