/*
 * GoogleMap.setOnMapClickListener registers this adapter for a non-null listener; passing null
 * clears the delegate's listener instead.
 */
package maps;

import delegates.MapClickCallback;
import model.MapMarker;
import remote.MarkerDelegate;

/*
 * Forwards clicks from the delegate to a GoogleMap.MapClickListener.
 */
final class MapClickAdapter extends MapClickCallback {
    private final GoogleMap.MapClickListener listener;

    MapClickAdapter(GoogleMap googleMap, GoogleMap.MapClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMapClick(MarkerDelegate marker) {
        // The reported marker is wrapped in a new MapMarker before delivery.
        listener.onMapClick(new MapMarker(marker));
    }
}
