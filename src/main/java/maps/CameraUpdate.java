package maps;

import common.Checks;
import dynamic.WrappedObject;

/**
 * Defines an update to the camera that should be applied to a map. Camera updates are created by the static methods of
 * {@link CameraUpdateFactory}.
 */
public final class CameraUpdate {

    private final WrappedObject cameraUpdate;

    CameraUpdate(WrappedObject cameraUpdate) {
        // The wrapped update is required, so a null delegate fails here rather than later in
        // moveCamera.
        this.cameraUpdate = Checks.checkNotNull(cameraUpdate);
    }

    /**
     * Gets the delegate for this {@link CameraUpdate}
     *
     * @return the wrapped delegate
     */
    public final WrappedObject getCameraUpdate() {
        return this.cameraUpdate;
    }

}
