/*
 * Callback that NetworkConnectionManager calls on every connectivity broadcast.
 */
package app.core;

public interface ConnectionListener {

    void onConnected();
}
