package maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import common.Checks;
import delegates.CameraUpdateFactoryDelegate;
import model.RemoteCallException;

/**
 * A class containing methods for creating {@link CameraUpdate} instances that change the map camera.
 */
public final class CameraUpdateFactory {

    /**
     * This is set by MapsInitializer and is null until then, so every factory method fails before
     * initialization.
     */
    private static CameraUpdateFactoryDelegate delegate;

    /**
     * Returns a {@link CameraUpdate} that shows the given bounds, keeping the given padding.
     *
     * @param[in] bounds The bounds that the camera view should display.
     * @param[in] padding A minimum padding in pixels between the edges of the bounds area and the edges of the map view.
     * @return A camera update to change the camera so that it displays the given bounds.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        try {
            // A RemoteException from the delegate is rethrown as the unchecked
            // RemoteCallException, so callers need no try block.
            return new CameraUpdate(getDelegate().newLatLngBounds(bounds, padding));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Returns a {@link CameraUpdate} that centers the camera on a {@link LatLng} at the given zoom level.
     *
     * @param[in] latLng The location to center the map on.
     * @param[in] zoom The desired zoom level.
     * @return A camera update to change the camera so that it is centered on the given {@code latLng} at the given {@code zoom} level.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        try {
            // The wrapping is the same as in newLatLngBounds, and the zoom is passed to the
            // delegate as given.
            return new CameraUpdate(getDelegate().newLatLngZoom(latLng, zoom));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Sets the delegate used by this factory; called by {@link MapsInitializer}.
     */
    public static void initialize(CameraUpdateFactoryDelegate delegate) {
        // A null delegate is rejected, so this call can never reset the factory to uninitialized.
        CameraUpdateFactory.delegate = Checks.checkNotNull(delegate);
    }

    /**
     * Returns the delegate instance associated with this factory, failing if it has not been initialized.
     */
    private static CameraUpdateFactoryDelegate getDelegate() {
        // This fails with the given message when initialize has not run yet.
        return Checks.checkNotNull(delegate, "CameraUpdateFactory is not initialized");
    }
}
