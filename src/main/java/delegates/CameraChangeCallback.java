package delegates;

import com.google.android.gms.maps.model.CameraPosition;

/**
 * Receives camera changes from the map renderer.
 */
public abstract class CameraChangeCallback {

    public abstract void onCameraChange(CameraPosition position);
}
