/*
 * Every map operation goes to the renderer and can throw RemoteException. Markers come back as
 * MarkerDelegate, camera updates go in as WrappedObject, and each listener setter takes one of the
 * callback classes of this package.
 */
package delegates;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import dynamic.WrappedObject;
import remote.MarkerDelegate;

/**
 * The map renderer behind a {@link maps.GoogleMap}.
 */
public interface GoogleMapDelegate {

    MarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    void clear() throws RemoteException;

    ProjectionDelegate getProjection() throws RemoteException;

    /**
     * Takes a WrappedObject such as the ones CameraUpdateFactoryDelegate makes.
     */
    void moveCamera(WrappedObject cameraUpdate) throws RemoteException;

    void setMyLocationEnabled(boolean enabled) throws RemoteException;

    /**
     * Changes reach the callback as a CameraPosition, the same type getCameraPosition returns.
     */
    void setOnCameraChangeListener(CameraChangeCallback callback) throws RemoteException;

    void setOnMapClickListener(MapClickCallback callback) throws RemoteException;

    void setOnInfoWindowClickListener(InfoWindowClickCallback callback) throws RemoteException;

    void setOnMarkerClickListener(MarkerClickCallback callback) throws RemoteException;

    void setOnMarkerDragListener(MarkerDragCallback callback) throws RemoteException;

    void setInfoWindowAdapter(InfoWindowAdapterCallback callback) throws RemoteException;
}
