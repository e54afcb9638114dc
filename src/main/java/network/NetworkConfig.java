package network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/** Network settings the graph builds the HTTP client and Retrofit from. */
public interface NetworkConfig {
    HttpUrl createBaseUrl(SharedPreferences preferences);

    Class<?> getApiClass();

    void addInterceptors(OkHttpClient.Builder builder, Gson gson, Context context);

    void configureAdapters(Retrofit.Builder builder);

    boolean isRetryable(JsonElement error);
}
