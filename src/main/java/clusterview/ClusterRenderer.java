package clusterview;

import android.content.Context;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.marker.InfoBubbleRenderer;
import clustering.Cluster;
import clustering.ClusterItem;
import clustering.ClusterManager;
import maps.GoogleMap;
import model.MapMarker;

/**
 * Shows the clusters of a {@link ClusterManager} on the map: a group as one marker with its size
 * in a bubble, a single item as its own marker. Subclasses dress the markers in the hooks.
 */
public class ClusterRenderer<T extends ClusterItem> {

    private final GoogleMap map;
    private final InfoBubbleRenderer bubbles;
    private final Map<MapMarker, Object> targets = new HashMap<>();

    public ClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        this.bubbles = new InfoBubbleRenderer(context);
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bubbles.generateIcon(String.valueOf(cluster.getSize()))));
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() > 1;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    /** Replaces the markers on the map with those of the given clusters. */
    public void onClustersChanged(List<Cluster<T>> clusters) {
        map.clear();
        targets.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                targets.put(map.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    targets.put(map.addMarker(options), item);
                }
            }
        }
    }

    /** The cluster or item shown by a marker, or null. */
    public Object getTarget(MapMarker marker) {
        return targets.get(marker);
    }
}
