package delegates;

import remote.MarkerDelegate;

/**
 * Receives info window clicks from the map renderer.
 */
public abstract class InfoWindowClickCallback {

    public abstract void onInfoWindowClick(MarkerDelegate marker);
}
