package maps.projection;

import app.geometry.DoublePoint;

/**
 * A point in the world units of a {@link MercatorProjection}.
 */
public class ProjectedPoint extends DoublePoint {

    public ProjectedPoint(double x, double y) {
        super(x, y);
    }
}
