package model;

import android.os.RemoteException;

import common.Checks;
import remote.MarkerDelegate;

/**
 * A marker on a {@link maps.GoogleMap}; two instances are equal when they wrap the same delegate marker.
 */
public final class MapMarker {

    private final MarkerDelegate delegate;

    public MapMarker(MarkerDelegate delegate) {
        this.delegate = Checks.checkNotNull(delegate);
    }

    public String getSnippet() {
        try {
            return delegate.getSnippet();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MapMarker && delegate.equals(((MapMarker) other).delegate);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }
}
