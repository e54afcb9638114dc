package netmodule;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import network.NetworkConfig;
import network.NetworkUtils;
import network.RepositoryImpl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Network bindings: connectivity, network state, the HTTP client and the repository. */
public final class ViewModelFactory {
    /** Preference that, when set (e.g. "http://127.0.0.1:8080"), sends every request to its scheme, host and port. */
    public static final String BACKEND_URL = "backend_url";

    /** The application context, kept when the HTTP client is built; the repository reads errors with it. */
    public Context context;

    public ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public NetworkUtils provideNetworkUtils(Context context) {
        return new NetworkUtils(context);
    }

    public OkHttpClient provideHttpClient(NetworkConfig config, Context context, Gson gson) {
        this.context = context.getApplicationContext();
        SharedPreferences preferences =
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            String target = preferences.getString(BACKEND_URL, null);
            HttpUrl backend = target == null ? null : HttpUrl.parse(target);
            if (backend != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        });
        config.addInterceptors(builder, gson, context);
        return builder.build();
    }

    public RepositoryImpl provideRepository(
            OkHttpClient client, NetworkConfig config, SharedPreferences preferences, Gson gson) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(config.createBaseUrl(preferences))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        config.configureAdapters(builder);
        return new RepositoryImpl(builder.build().create(config.getApiClass()), context, gson);
    }
}
