/*
 * Factory that Google Play services calls to make the client for this Api; the options argument is
 * ignored and all other arguments pass straight to ServiceClient.
 */
package app.parcel;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import service.ServiceClient;

public final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new ServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
