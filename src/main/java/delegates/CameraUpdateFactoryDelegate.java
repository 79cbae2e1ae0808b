/*
 * Both factories return the camera update as a WrappedObject, the type
 * GoogleMapDelegate.moveCamera takes, and either can throw RemoteException from the renderer.
 */
package delegates;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.WrappedObject;

/**
 * Makes the renderer's camera updates for {@link maps.CameraUpdateFactory}.
 */
public interface CameraUpdateFactoryDelegate {

    WrappedObject newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;

    WrappedObject newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;
}
