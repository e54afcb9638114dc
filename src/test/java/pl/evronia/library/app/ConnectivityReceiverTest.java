/*
 * Tests the application's connectivityReceiver. The first test confirms that the running app
 * registered it for CONNECTIVITY_ACTION. listen adds a listener under the key "test" that records
 * each callback as a string. broadcast sets the capabilities of the active network through
 * Robolectric shadows, sends the change, drains the main looper and returns what the listener
 * heard for that one broadcast.
 */
package pl.evronia.library.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

import pl.evronia.absposcall.app.CallApplication;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    private final CallApplication app = (CallApplication) RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    @Test
    public void runningAppHandsConnectivityBroadcastsToItsListeners() {
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver == app.connectivityReceiver
                    && wrapper.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue(registered);
        listen();
        assertEquals(List.of("available", "wifi true"), broadcast(NetworkCapabilities.TRANSPORT_WIFI, true));
    }

    @Test
    public void networkStateDecidesWhatListenersHear() {
        listen();
        assertEquals(List.of("available", "wifi false"), broadcast(NetworkCapabilities.TRANSPORT_CELLULAR, true));
        assertEquals(List.of("available", "wifi true"), broadcast(NetworkCapabilities.TRANSPORT_ETHERNET, true));
        assertEquals(List.of("wifi true"), broadcast(NetworkCapabilities.TRANSPORT_WIFI, false));
    }

    private void listen() {
        // listeners is keyed by name, so a second put under "test" would replace this listener.
        app.connectivityReceiver.listeners.put("test", new ConnectivityReceiver.ConnectivityListener() {
            @Override
            public void onNetworkStateChanged(boolean wifi) {
                events.add("wifi " + wifi);
            }

            @Override
            public void onNetworkAvailable() {
                events.add("available");
            }
        });
    }

    /** Puts the active network on the given transport, with or without internet, and broadcasts the change. */
    private List<String> broadcast(int transport, boolean internet) {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        if (internet) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Attaches the capabilities to whichever network the shadow reports as active.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // Cleared just before sending, so the result holds only this broadcast's events.
        events.clear();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // A copy, so the next clear does not empty a list the caller is still checking.
        return new ArrayList<>(events);
    }
}
