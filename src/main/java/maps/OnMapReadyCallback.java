package maps;

/**
 * Callback for the asynchronous map initialization.
 */
public interface OnMapReadyCallback {
    /**
     * Called when the map is ready to be used.
     *
     * @param[in] googleMap The ready map.
     */
    void onMapReady(GoogleMap googleMap);
}
