package di;

import android.content.Context;

import javax.inject.Provider;

import app.base.AppComponentProvider;
import appmodule.ApplicationModule;
import network.NetworkConfig;

/** Provides by type: 0 context, 1 Gson, 2 notification manager, 3 preferences, 4 telephony manager. */
public final class ApplicationModuleFactory implements Provider {
    public final ApplicationModule module;
    public final Provider<?> dependency;
    public final int type;

    public ApplicationModuleFactory(ApplicationModule module, Provider<?> dependency, int type) {
        this.module = module;
        this.dependency = dependency;
        this.type = type;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0: return module.provideContext((AppComponentProvider) dependency.get());
            case 1: return module.provideGson((NetworkConfig) dependency.get());
            case 2: return module.provideNotificationManager((Context) dependency.get());
            case 3: return module.providePreferences((AppComponentProvider) dependency.get());
            default: return module.provideTelephonyManager((Context) dependency.get());
        }
    }
}
