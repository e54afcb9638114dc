package di;

import android.content.Context;

import javax.inject.Provider;

import netmodule.ViewModelFactory;

/** Provides by type: 0 the connectivity manager, 1 the network state utilities. */
public final class ContextServiceFactory implements Provider {
    public final ViewModelFactory module;
    public final Provider<Context> contextProvider;
    public final int type;

    public ContextServiceFactory(ViewModelFactory module, Provider<Context> contextProvider, int type) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.type = type;
    }

    @Override
    public Object get() {
        return type == 0
                ? module.provideConnectivityManager(contextProvider.get())
                : module.provideNetworkUtils(contextProvider.get());
    }
}
