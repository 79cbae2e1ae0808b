/*
 * Answers connection queries from the system ConnectivityManager, which it fetches once in the
 * constructor. setListener registers a broadcast receiver for the connectivity action on the
 * stored context. That receiver calls onConnected on each broadcast, whether a network came up or
 * went down.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * ConnectionManager over the system connectivity service. The listener hears every connectivity
 * broadcast.
 */
public class NetworkConnectionManager implements ConnectionManager {

    private final Context context;
    private final ConnectivityManager connectivity;

    public NetworkConnectionManager(Context context) {
        this.context = context;
        this.connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public boolean isActive() {
        return connectivity.isDefaultNetworkActive();
    }

    @Override
    public String getConnectionType() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // Null when there is no active network, for example when the device is offline.
        return info == null ? null : info.getTypeName();
    }

    @Override
    public void setListener(final ConnectionListener listener) {
        // Each call registers a further receiver and leaves earlier ones registered, so every
        // listener set so far keeps being called.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onConnected();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public boolean isConnected() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // False both when no network is active and when the active one is still connecting.
        return info != null && info.isConnected();
    }
}
