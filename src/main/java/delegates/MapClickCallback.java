package delegates;

import remote.MarkerDelegate;

/**
 * Receives clicks that report a marker from the map renderer.
 */
public abstract class MapClickCallback {

    public abstract void onMapClick(MarkerDelegate marker);
}
