package remote;

import android.os.RemoteException;

/**
 * A marker as the map delegate keeps it.
 */
public interface MarkerDelegate {

    String getSnippet() throws RemoteException;
}
