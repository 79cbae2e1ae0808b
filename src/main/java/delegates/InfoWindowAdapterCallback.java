package delegates;

import dynamic.WrappedObject;
import remote.MarkerDelegate;

/**
 * Gives the map renderer the views of a marker's info window.
 */
public abstract class InfoWindowAdapterCallback {

    public abstract WrappedObject getInfoWindow(MarkerDelegate marker);

    public abstract WrappedObject getInfoContents(MarkerDelegate marker);
}
