package delegates;

import remote.MarkerDelegate;

/**
 * Receives marker clicks from the map renderer.
 */
public abstract class MarkerClickCallback {

    public abstract boolean onMarkerClick(MarkerDelegate marker);
}
