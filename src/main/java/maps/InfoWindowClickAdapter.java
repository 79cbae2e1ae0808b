/*
 * GoogleMap.setOnInfoWindowClickListener registers this adapter for a non-null listener, so
 * delegate callbacks reach client code as MapMarker objects.
 */
package maps;

import delegates.InfoWindowClickCallback;
import model.MapMarker;
import remote.MarkerDelegate;

/*
 * Forwards info window clicks from the delegate to a GoogleMap.InfoWindowClickListener.
 */
final class InfoWindowClickAdapter extends InfoWindowClickCallback {

    private final GoogleMap.InfoWindowClickListener listener;

    InfoWindowClickAdapter(GoogleMap googleMap, GoogleMap.InfoWindowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onInfoWindowClick(MarkerDelegate marker) {
        // Each click builds a new MapMarker around the delegate marker.
        listener.onInfoWindowClick(new MapMarker(marker));
    }
}
