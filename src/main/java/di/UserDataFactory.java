package di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Provider;

import netmodule.ViewModelFactory;
import network.NetworkConfig;
import okhttp3.OkHttpClient;

/** Provides the repository over Retrofit. */
public final class UserDataFactory implements Provider {
    public final ViewModelFactory module;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<NetworkConfig> configProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Gson> gsonProvider;

    public UserDataFactory(ViewModelFactory module, Provider<OkHttpClient> clientProvider,
                           Provider<NetworkConfig> configProvider,
                           Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        return module.provideRepository(
                clientProvider.get(), configProvider.get(), preferencesProvider.get(), gsonProvider.get());
    }
}
