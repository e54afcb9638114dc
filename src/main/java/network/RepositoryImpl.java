package network;

import android.content.Context;

import androidx.constraintlayout.core.state.a_2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import api.ApiClient;
import pl.evronia.absposcall.data.models.UserData;
import retrofit2.Response;

/** The app's repository: the Retrofit API and what the login answer gave for later calls. */
public final class RepositoryImpl extends ApiClient {
    public final Object api;
    /** Body of the last successful login. */
    public JsonObject session;

    public RepositoryImpl(Object api, Context context, Gson gson) {
        super(context, gson);
        this.api = api;
    }

    /** Maps the answer to its body (or throws the API error) and keeps the body. */
    public void saveLoginResponse(Response<JsonObject> response) throws Exception {
        session = (JsonObject) new a_2(this).apply(response);
    }

    /** The user the last login gave: its token and whether the account is active. */
    public UserData userData(String username) {
        JsonElement token = session == null ? null : session.get("token");
        JsonElement active = session == null ? null : session.get("active");
        return new UserData(username, token == null || token.isJsonNull() ? null : token.getAsString(),
                active != null && !active.isJsonNull() && active.getAsBoolean());
    }
}
