/*
 * Reacts to broadcasts by querying the active network and passing the result to the listeners in
 * the map. On the connectivity-change action with an internet-capable network, each listener first
 * gets onNetworkAvailable; then, for any intent, each gets onNetworkStateChanged with whether the
 * active network is Wi-Fi or Ethernet. networkUtils selects which of two ConnectivityManager APIs
 * answers both questions, and onReceive dereferences it unguarded, so it must be set before the
 * first broadcast.
 */
package pl.evronia.library.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.Map;

import app.inject.Injectable;
import network.NetworkUtils;
import timber.log.Timber;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {

        void onNetworkStateChanged(boolean wifi);

        void onNetworkAvailable();
    }

    /**
     * Listeners are keyed by string: putting an existing key replaces its listener, and
     * LinkedHashMap notifies them in insertion order.
     */
    public final Map<String, ConnectivityListener> listeners = new LinkedHashMap<>();
    public NetworkUtils networkUtils;

    public ConnectivityReceiver() {
        // The no-argument constructor always throws, so working instances come only from the
        // injector constructor.
        throw new RuntimeException("Only internal init");
    }

    public ConnectivityReceiver(@NotNull Injectable<?> injector) {
        injector.injectConnectivityReceiver(this);
    }

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            // Notify listeners only when an internet connection is present
            boolean connected;
            if (networkUtils.useNetworkCapabilities) {
                Network activeNetwork = networkUtils.getConnectivityManager().getActiveNetwork();
                NetworkCapabilities networkCapabilities = networkUtils.getConnectivityManager().getNetworkCapabilities(activeNetwork);
                // Connected requires NET_CAPABILITY_INTERNET on the active network; null
                // capabilities count as not connected.
                connected = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            } else {
                NetworkInfo activeNetworkInfo = networkUtils.getConnectivityManager().getActiveNetworkInfo();
                connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
            if (connected) {
                // One try wraps the whole loop, so a throwing listener is logged and every later
                // listener in that pass is skipped.
                try {
                    for (ConnectivityListener listener : listeners.values()) {
                        listener.onNetworkAvailable();
                    }
                } catch (Throwable e) {
                    // A Timber tag applies only to the next log call, so it is set right before
                    // each error is logged.
                    Timber.Forest.tag("Util");
                    Timber.Forest.e(e);
                }
            }
        }

        // This runs for every intent, not only the connectivity action, and Ethernet counts as
        // wifi.
        boolean wifi;
        if (networkUtils.useNetworkCapabilities) {
            Network activeNetwork = networkUtils.getConnectivityManager().getActiveNetwork();
            NetworkCapabilities networkCapabilities = networkUtils.getConnectivityManager().getNetworkCapabilities(activeNetwork);
            wifi = networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        } else {
            NetworkInfo activeNetworkInfo = networkUtils.getConnectivityManager().getActiveNetworkInfo();
            wifi = activeNetworkInfo != null && activeNetworkInfo.isConnected() && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI || activeNetworkInfo.getType() == ConnectivityManager.TYPE_ETHERNET);
        }
        try {
            for (ConnectivityListener listener : listeners.values()) {
                listener.onNetworkStateChanged(wifi);
            }
        } catch (Throwable e) {
            Timber.Forest.tag("Util");
            Timber.Forest.e(e);
        }
    }
}
