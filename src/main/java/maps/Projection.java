package maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

import delegates.ProjectionDelegate;
import model.RemoteCallException;

/**
 * The projection of the map for the camera configuration it was obtained with.
 */
public final class Projection {

    private final ProjectionDelegate delegate;

    /**
     * This is built by GoogleMap.getProjection around the map delegate's projection.
     */
    Projection(ProjectionDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns the geographic coordinates of the region currently visible in this {@link Projection}.
     *
     * @return The geographic coordinates of the region represented by this {@link Projection}.
     */
    public final VisibleRegion getVisibleRegion() {
        try {
            // Remote failures are rethrown as the unchecked RemoteCallException, matching
            // GoogleMap.
            return delegate.getVisibleRegion();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
