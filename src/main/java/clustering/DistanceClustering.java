package clustering;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import maps.projection.MercatorProjection;
import maps.projection.ProjectedPoint;

/**
 * Groups items that lie within MAX_DISTANCE_DP of each other on screen at a zoom level. Each
 * cluster takes, in order, the first item not yet taken and every free item in the square of
 * that size around it.
 */
public class DistanceClustering<T extends ClusterItem> {

    static final int MAX_DISTANCE_DP = 100;

    private final MercatorProjection projection = new MercatorProjection(1);

    public List<Cluster<T>> getClusters(Collection<T> items, float zoom) {
        // the world is 256 dp wide at zoom 0 and doubles with each zoom level
        double span = MAX_DISTANCE_DP / Math.pow(2, (int) zoom) / 256;
        List<T> free = new ArrayList<>(items);
        List<Cluster<T>> clusters = new ArrayList<>();
        while (!free.isEmpty()) {
            T first = free.get(0);
            ProjectedPoint centre = projection.toPoint(first.getPosition());
            Cluster<T> cluster = new Cluster<>(first.getPosition());
            for (T item : free) {
                ProjectedPoint point = projection.toPoint(item.getPosition());
                if (Math.abs(point.x - centre.x) <= span && Math.abs(point.y - centre.y) <= span) {
                    cluster.getItems().add(item);
                }
            }
            free.removeAll(cluster.getItems());
            clusters.add(cluster);
        }
        return clusters;
    }
}
