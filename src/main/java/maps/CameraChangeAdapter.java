/*
 * GoogleMap.setOnCameraChangeListener wraps each non-null listener in this adapter and registers
 * it with the map delegate; null clears it instead.
 */
package maps;

import com.google.android.gms.maps.model.CameraPosition;

import delegates.CameraChangeCallback;

/*
 * Forwards camera changes from the delegate to a GoogleMap.CameraChangeListener.
 */
final class CameraChangeAdapter extends CameraChangeCallback {

    private final GoogleMap.CameraChangeListener listener;

    CameraChangeAdapter(GoogleMap googleMap, GoogleMap.CameraChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCameraChange(CameraPosition position) {
        // The CameraPosition is passed through as is, with no wrapping.
        listener.onCameraChange(position);

    }
}
