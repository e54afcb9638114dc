/*
 * One inject method per kind of object; the application arrives as Object, so type A is not
 * checked at this call.
 */
package app.inject;

import network.NetworkUtils;
import pl.evronia.library.app.ConnectivityReceiver;

/** A component that fills the fields of objects built outside the graph for the application type A. */
public interface Injectable<A> {
    void injectApplication(Object application);

    void injectConnectivityReceiver(ConnectivityReceiver connectivityReceiver);

    void injectNetworkUtils(NetworkUtils networkUtils);
}
