package network;

import com.google.gson.JsonObject;

import io.reactivex.Single;
import pl.evronia.absposcall.data.models.UserLoginData;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** The backend's API. */
public interface ApiService {
    @POST
    Single<Response<JsonObject>> login(@Url String url, @Body UserLoginData user);

    /** Reports a phone call of the logged-in user; authorization is "Bearer " + the token login gave. */
    @POST
    Single<Response<JsonObject>> reportCall(@Url String url, @Header("Authorization") String authorization, @Body JsonObject report);
}
