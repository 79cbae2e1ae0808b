/*
 * GoogleMap.setInfoWindowAdapter installs this for a non-null adapter; the delegate asks it for
 * views by MarkerDelegate and receives them as WrappedObject values.
 */
package maps;

import delegates.InfoWindowAdapterCallback;
import dynamic.ObjectWrappers;
import dynamic.WrappedObject;
import model.MapMarker;
import remote.MarkerDelegate;

/*
 * Supplies the delegate with the info window views of a GoogleMap.InfoWindowAdapter.
 */
final class InfoWindowViewAdapter extends InfoWindowAdapterCallback {

    private final GoogleMap.InfoWindowAdapter listener;

    InfoWindowViewAdapter(GoogleMap googleMap, GoogleMap.InfoWindowAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final WrappedObject getInfoContents(MarkerDelegate marker) {
        // The client's View is wrapped with ObjectWrappers.wrap so it can be returned through the
        // delegate interface, and a new MapMarker is built per call.
        return ObjectWrappers.wrap(listener.getInfoContents(new MapMarker(marker)));
    }

    @Override
    public final WrappedObject getInfoWindow(MarkerDelegate marker) {
        return ObjectWrappers.wrap(listener.getInfoWindow(new MapMarker(marker)));
    }
}
