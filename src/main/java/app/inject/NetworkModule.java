/*
 * Supplies the network settings behind NetworkConfig: a fixed HTTPS base URL, the API interface
 * class, interceptor registration on an OkHttp builder, a Retrofit adapter hook and a retry rule.
 * The component hands this same object to its HTTP client and repository factories.
 */
package app.inject;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;

import network.ApiService;
import network.NetworkConfig;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class NetworkModule implements NetworkConfig {

    @Override
    public HttpUrl createBaseUrl(SharedPreferences sp) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme("https");
        builder.host("backend.example");
        builder.port(443);
        return builder.build();
    }

    @Override
    public Class<?> getApiClass() {
        return ApiService.class;
    }

    @Override
    public void addInterceptors(OkHttpClient.Builder builder, Gson gson, Context context) {
        ArrayList<Interceptor> interceptors = new ArrayList<>();
        ArrayList<Interceptor> presentInterceptors = new ArrayList<>();
        // Two passes: null entries are dropped first, then the rest are registered on the builder
        // in list order.
        for (Interceptor interceptor : interceptors) {
            if (interceptor != null) {
                presentInterceptors.add(interceptor);
            }
        }
        for (Interceptor interceptor : presentInterceptors) {
            builder.addInterceptor(interceptor);
        }
    }

    @Override
    public void configureAdapters(Retrofit.Builder builder) {
    }

    @Override
    public boolean isRetryable(JsonElement error) {
        // Every error is treated as retryable, whatever its content.
        return true;
    }
}
