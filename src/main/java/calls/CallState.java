package calls;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;
import network.ApiService;
import network.RepositoryImpl;
import pl.evronia.absposcall.app.CallApplication;
import pl.evronia.absposcall.data.models.UserData;
import repository.RequestTransformer;
import timber.log.Timber;

/** Reports phone calls of the logged-in user to the backend. */
public final class CallState {
    public static final String CALL_REPORT_URL = "https://api.service.example:443/api/integration/call";

    public Gson gson;
    /** The repository. */
    public Object repository;

    public CallState(CallApplication application) {
        application.component.injectCallState(this);
    }

    /** Sends the incoming number for the given user (CallController passes only an active one); a user without a token is not reported. */
    public Disposable reportIncomingCall(UserData user, String number) {
        if (user.token == null) {
            return null;
        }
        JsonObject report = new JsonObject();
        report.addProperty("username", user.username);
        report.addProperty("phoneNumber", number);
        Timber.Forest.tag("CallState");
        Timber.Forest.d("Reporting call %s", gson.toJson(report));
        return ((ApiService) ((RepositoryImpl) repository).api).reportCall(CALL_REPORT_URL, "Bearer " + user.token, report)
                .compose(RequestTransformer.INSTANCE)
                .subscribe(response -> {
                    Timber.Forest.tag("CallState");
                    Timber.Forest.i("Call report answered %d", ((retrofit2.Response<?>) response).code());
                }, error -> {
                    Timber.Forest.tag("CallState");
                    Timber.Forest.w((Throwable) error);
                });
    }
}
