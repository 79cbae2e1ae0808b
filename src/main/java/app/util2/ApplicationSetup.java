/*
 * Process-wide connectivity relay. init creates the single instance and registers it with the
 * application for connectivity broadcasts. getInstance returns that instance, or null before init.
 * On each broadcast, every registered listener is first marked for reload and then told that
 * connectivity changed.
 */
package app.util2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Set up once by the application; tells the registered listeners when the connectivity changes.
 */
public class ApplicationSetup extends BroadcastReceiver {

    private static ApplicationSetup instance;

    private final List<ConnectivityListener> listeners = new ArrayList<>();

    public static void init(Application application) {
        // A second init replaces the instance and registers another receiver. Listeners added to
        // the old instance are no longer reachable through getInstance.
        instance = new ApplicationSetup();
        application.registerReceiver(instance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static ApplicationSetup getInstance() {
        return instance;
    }

    public void addListener(ConnectivityListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConnectivityListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Iterates over a copy so a listener can add or remove listeners from its callbacks
        // without a ConcurrentModificationException.
        for (ConnectivityListener listener : new ArrayList<>(listeners)) {
            listener.markForReload();
            listener.onConnectivityChanged();
        }
    }

    public interface ConnectivityListener {
        void markForReload();

        void onConnectivityChanged();
    }
}
