/*
 * GoogleMap.setOnMarkerDragListener registers this adapter for a non-null listener; each of the
 * three drag callbacks wraps the MarkerDelegate in a new MapMarker and calls the matching listener
 * method.
 */
package maps;

import delegates.MarkerDragCallback;
import model.MapMarker;
import remote.MarkerDelegate;

/*
 * Forwards marker drag events from the delegate to a GoogleMap.MarkerDragListener.
 */
final class MarkerDragAdapter extends MarkerDragCallback {
    private final GoogleMap.MarkerDragListener listener;

    MarkerDragAdapter(GoogleMap googleMap, GoogleMap.MarkerDragListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMarkerDragEnd(MarkerDelegate marker) {
        // Start, drag and end each create their own MapMarker wrapper, so the listener sees
        // distinct objects for one marker.
        listener.onMarkerDragEnd(new MapMarker(marker));
    }

    @Override
    public final void onMarkerDrag(MarkerDelegate marker) {
        listener.onMarkerDrag(new MapMarker(marker));
    }

    @Override
    public final void onMarkerDragStart(MarkerDelegate marker) {
        listener.onMarkerDragStart(new MapMarker(marker));
    }
}
