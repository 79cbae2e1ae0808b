package maps;

import android.os.RemoteException;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import common.Checks;
import delegates.GoogleMapDelegate;
import model.MapMarker;
import model.RemoteCallException;
import remote.MarkerDelegate;

/**
 * Wraps the map delegate and exposes the map operations and listeners.
 */
public final class GoogleMap {

    private final GoogleMapDelegate delegate;

    public GoogleMap(GoogleMapDelegate delegate) {
        // A null delegate is rejected here, so the forwarding methods below need no null checks.
        this.delegate = Checks.checkNotNull(delegate);
    }

    /**
     * Adds a marker to this map with the specified options.
     *
     * @param[in] options A {@link MarkerOptions}, which details the marker to be created.
     * @return The newly created marker, or null if none was created.
     */
    public final MapMarker addMarker(MarkerOptions options) {
        try {
            // The delegate may return no marker.
            MarkerDelegate marker = delegate.addMarker(options);
            // Only a non-null delegate marker is wrapped, otherwise the caller gets null.
            return marker != null ? new MapMarker(marker) : null;
        } catch (RemoteException e) {
            // Remote failures surface as the unchecked RemoteCallException, as in every other
            // method of this class.
            throw new RemoteCallException(e);
        }
    }

    /**
     * A client callback invoked when the map camera is repositioned.
     */
    @Deprecated
    public interface CameraChangeListener {
        /**
         * A callback invoked when the map camera is repositioned.
         *
         * @param[in] cameraPosition The position of the camera after it repositioned.
         */
        void onCameraChange(CameraPosition cameraPosition);
    }

    /**
     * A client callback invoked on a click that reports a marker.
     */
    public interface MapClickListener {
        /**
         * A callback invoked on a click.
         *
         * @param[in] marker The {@link MapMarker} reported with the click.
         */
        void onMapClick(MapMarker marker);
    }

    /**
     * A client callback invoked when the info window of a marker is clicked.
     */
    public interface InfoWindowClickListener {
        /**
         * A callback invoked when the info window of a marker is clicked.
         *
         * @param[in] marker The {@link MapMarker} of the marker clicked.
         */
        void onInfoWindowClick(MapMarker marker);
    }

    /**
     * A client callback invoked when a marker is clicked.
     */
    public interface MarkerClickListener {
        /**
         * Invoked when a marker is clicked.
         *
         * @param[in] marker The {@link MapMarker} of the marker clicked.
         * @return true if the click event is consumed, false to continue default processing
         */
        boolean onMarkerClick(MapMarker marker);
    }

    /**
     * A client callback to be invoked as a marker is dragged on the map.
     */
    public interface MarkerDragListener {
        /**
         * Invoked when the marker is being dragged.
         *
         * @param[in] marker The {@link MapMarker} instance that is being dragged.
         */
        void onMarkerDrag(MapMarker marker);

        /**
         * Invoked after the user has finished dragging the marker.
         *
         * @param[in] marker The {@link MapMarker} instance that was being dragged.
         */
        void onMarkerDragEnd(MapMarker marker);

        /**
         * Invoked when drag has begun.
         *
         * @param[in] marker The {@link MapMarker} instance that started dragging.
         */
        void onMarkerDragStart(MapMarker marker);
    }

    /**
     * Provides views for a marker's info window.
     */
    public interface InfoWindowAdapter {

        /**
         * Returns a custom {@code View} for the marker's info window.
         *
         * @param[in] marker The {@link MapMarker} for which the info window is being rendered.
         * @return custom info window {@code View}
         */
        View getInfoWindow(MapMarker marker);

        /**
         * Returns a {@code View} to be rendered inside the marker's info window.
         *
         * @param[in] marker The {@link MapMarker} for which the info contents are being rendered.
         * @return View to be used as info window contents
         */
        View getInfoContents(MapMarker marker);

    }

    /**
     * Returns the camera's current position.
     *
     * @return The current position of the camera.
     */
    public final CameraPosition getCameraPosition() {
        try {
            return delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Clears the map.
     */
    public final void clear() {
        try {
            delegate.clear();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Returns this {@link GoogleMap}'s {@link Projection}.
     *
     * @return A {@link Projection} for the current camera.
     */
    public final Projection getProjection() {
        try {
            // Each call builds a new Projection around the delegate's projection at the time of
            // the call.
            return new Projection(delegate.getProjection());
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Moves the map according to the update.
     *
     * @param[in] update The change that should be applied to the map.
     */
    public final void moveCamera(CameraUpdate update) {
        try {
            // A null update throws NullPointerException here before anything reaches the delegate.
            delegate.moveCamera(update.getCameraUpdate());
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Enables or disables the my-location layer. This setting requires location permissions.
     *
     * @param[in] enabled Set true to enable the my-location layer.
     */
    @RequiresPermission(anyOf = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",})
    public final void setMyLocationEnabled(boolean enabled) {
        try {
            // RequiresPermission only marks this for lint, and no permission is checked in this
            // method.
            delegate.setMyLocationEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Sets a callback that's invoked when the camera changes.
     *
     * @param[in] listener The callback that is invoked when the camera changes. To unset, use null.
     */
    @Deprecated
    public final void setOnCameraChangeListener(@Nullable CameraChangeListener listener) {
        try {
            // Null is passed through to clear the callback, and any other listener is wrapped in
            // an adapter.
            if (listener == null) {
                delegate.setOnCameraChangeListener(null);
            } else {
                // Each call creates a new adapter object around the listener.
                delegate.setOnCameraChangeListener(new CameraChangeAdapter(this, listener));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Sets a callback that's invoked on a click reporting a marker.
     *
     * @param[in] listener The callback that is invoked on the click. To unset, use null.
     */
    public final void setOnMapClickListener(@Nullable MapClickListener listener) {
        try {
            // Null clears the callback, and a listener is wrapped so delegate markers reach it as
            // MapMarker.
            if (listener == null) {
                delegate.setOnMapClickListener(null);
            } else {
                delegate.setOnMapClickListener(new MapClickAdapter(this, listener));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Sets a callback that's invoked when the info window of a marker is clicked.
     *
     * @param[in] listener The callback that is invoked when an info window is clicked. To unset, use null.
     */
    public final void setOnInfoWindowClickListener(@Nullable InfoWindowClickListener listener) {
        try {
            // Null clears the callback, and a listener is wrapped so delegate markers reach it as
            // MapMarker.
            if (listener == null) {
                delegate.setOnInfoWindowClickListener(null);
            } else {
                delegate.setOnInfoWindowClickListener(new InfoWindowClickAdapter(this, listener));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Sets a callback that's invoked when a marker is clicked.
     *
     * @param[in] listener The callback that is invoked when a marker is clicked. To unset, use null.
     */
    public final void setOnMarkerClickListener(@Nullable MarkerClickListener listener) {
        try {
            // Null clears the callback, and the adapter returns the listener's consume result to
            // the delegate.
            if (listener == null) {
                delegate.setOnMarkerClickListener(null);
            } else {
                delegate.setOnMarkerClickListener(new MarkerClickAdapter(this, listener));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Sets a callback that's invoked when a marker is being dragged.
     *
     * @param[in] listener The callback that is invoked when a marker is dragged. To unset, use null.
     */
    public final void setOnMarkerDragListener(@Nullable MarkerDragListener listener) {
        try {
            // Null clears the callback, and one adapter forwards all three drag events.
            if (listener == null) {
                delegate.setOnMarkerDragListener(null);
            } else {
                delegate.setOnMarkerDragListener(new MarkerDragAdapter(this, listener));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Sets the adapter that provides the views of marker info windows.
     *
     * @param[in] listener The adapter providing the info window views. To unset, use null.
     */
    public final void setInfoWindowAdapter(InfoWindowAdapter listener) {
        try {
            // Null is accepted here too and clears the adapter, even though the parameter is not
            // marked Nullable.
            if (listener == null) {
                delegate.setInfoWindowAdapter(null);
            } else {
                // The adapter turns the listener's Views into wrapped objects for the delegate.
                delegate.setInfoWindowAdapter(new InfoWindowViewAdapter(this, listener));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
