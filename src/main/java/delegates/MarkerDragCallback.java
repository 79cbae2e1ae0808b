package delegates;

import remote.MarkerDelegate;

/**
 * Receives marker drag events from the map renderer.
 */
public abstract class MarkerDragCallback {

    public abstract void onMarkerDragStart(MarkerDelegate marker);

    public abstract void onMarkerDrag(MarkerDelegate marker);

    public abstract void onMarkerDragEnd(MarkerDelegate marker);
}
