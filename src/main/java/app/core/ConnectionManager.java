/*
 * Reports connection activity, connectivity and type, and accepts a ConnectionListener.
 */
package app.core;

public interface ConnectionManager {

    boolean isActive();

    String getConnectionType();

    void setListener(ConnectionListener listener);

    boolean isConnected();
}
