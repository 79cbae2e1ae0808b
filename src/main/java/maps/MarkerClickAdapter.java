/*
 * GoogleMap.setOnMarkerClickListener registers this adapter for a non-null listener and hands it
 * to the map delegate.
 */
package maps;

import delegates.MarkerClickCallback;
import model.MapMarker;
import remote.MarkerDelegate;

/*
 * Forwards marker clicks from the delegate to a GoogleMap.MarkerClickListener.
 */
final class MarkerClickAdapter extends MarkerClickCallback {
    private final GoogleMap.MarkerClickListener listener;

    MarkerClickAdapter(GoogleMap googleMap, GoogleMap.MarkerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onMarkerClick(MarkerDelegate marker) {
        // The client's boolean goes back to the delegate unchanged: true consumes the click, false
        // lets default processing run.
        return listener.onMarkerClick(new MapMarker(marker));
    }
}
