/*
 * Holds a map's items and, in cluster(), groups them with DistanceClustering at the camera's
 * current zoom. It hands the groups to the renderer, which replaces the markers. A camera change
 * re-clusters only when the zoom differs from the last one clustered at, so panning alone keeps
 * the markers. Adding or clearing items redraws nothing until cluster() runs. Marker taps are
 * forwarded only for single items.
 */
package clustering;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import clusterview.ClusterRenderer;
import maps.GoogleMap;
import model.MapMarker;

/**
 * Keeps the items of a map, groups them for the camera's zoom and has the renderer show the
 * groups. It listens to the map: a zoom change groups again, a tapped item marker goes to the
 * item click listener.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.CameraChangeListener, GoogleMap.MapClickListener {

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private final DistanceClustering<T> algorithm = new DistanceClustering<>();
    private ClusterRenderer<T> renderer;
    private ClusterItemClickListener<T> itemClickListener;
    /**
     * -1 lies below any map zoom, so the first camera change always triggers clustering.
     */
    private float clusteredZoom = -1;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new ClusterRenderer<>(context, map, this);
    }

    /**
     * The old renderer's markers stay on the map until the new one's onClustersChanged clears it.
     */
    public void setRenderer(ClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterItemClickListener(ClusterItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        items.clear();
    }

    public void cluster() {
        clusteredZoom = map.getCameraPosition().zoom;
        renderer.onClustersChanged(algorithm.getClusters(items, clusteredZoom));
    }

    @Override
    public void onCameraChange(com.google.android.gms.maps.model.CameraPosition cameraPosition) {
        if (cameraPosition.zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public void onMapClick(MapMarker marker) {
        Object target = renderer.getTarget(marker);
        // A marker for a whole group maps to a Cluster and is ignored, as is a marker the renderer
        // does not know, which gives a null target.
        if (itemClickListener != null && target != null && !(target instanceof Cluster)) {
            // The cast holds because the renderer stores only clusters and items of type T as
            // targets.
            itemClickListener.onClusterItemClick((T) target);
        }
    }

    public interface ClusterItemClickListener<T extends ClusterItem> {
        void onClusterItemClick(T item);
    }
}
