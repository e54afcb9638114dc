package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import app.base.AppComponentProvider;
import app.inject.Injectable;

/** Network state access; its connectivity manager is injected by the application's component. */
public final class NetworkUtils {
    public ConnectivityManager connectivityManager;
    public final boolean useNetworkCapabilities = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    public NetworkUtils(Context context) {
        AppComponentProvider app = (AppComponentProvider) context.getApplicationContext();
        ((Injectable<?>) app.getAppManager().getComponent()).injectNetworkUtils(this);
    }

    public ConnectivityManager getConnectivityManager() {
        return connectivityManager;
    }
}
