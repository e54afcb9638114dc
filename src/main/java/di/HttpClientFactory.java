package di;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import netmodule.ViewModelFactory;
import network.NetworkConfig;

/** Provides the OkHttp client. */
public final class HttpClientFactory implements Provider {
    public final ViewModelFactory module;
    public final Provider<NetworkConfig> configProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Gson> gsonProvider;

    public HttpClientFactory(ViewModelFactory module, Provider<NetworkConfig> configProvider,
                             Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Object get() {
        return module.provideHttpClient(configProvider.get(), contextProvider.get(), gsonProvider.get());
    }
}
