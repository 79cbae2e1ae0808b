/*
 * Immutable axis-aligned rectangle with its center precomputed, offering point and rectangle
 * containment, where edges count as inside, and an overlap test.
 */
package app.geometry;

public class DoubleRect {
    public final double minX, minY, maxX, maxY, centerX, centerY;

    /**
     * Arguments come as min and max X, then min and max Y, unlike the field order; e.g. (0, 4, 0,
     * 2) gives center (2, 1).
     */
    public DoubleRect(double pMinX, double pMaxX, double pMinY, double pMaxY) {
        this.minX = pMinX;
        this.minY = pMinY;
        this.maxX = pMaxX;
        this.maxY = pMaxY;
        this.centerX = (minX + maxX) / 2;
        this.centerY = (minY + maxY) / 2;
    }

    public boolean contains(double x, double y) {
        return (minX <= x && x <= maxX && minY <= y && y <= maxY);
    }

    public boolean containsRect(DoubleRect boundingBox) {
        return boundingBox.minX >= minX && boundingBox.maxX <= maxX &&
                boundingBox.minY >= minY && boundingBox.maxY <= maxY;
    }

    public boolean containsPoint(DoublePoint point) {
        return contains(point.x, point.y);
    }

    /**
     * Uses strict comparisons, so rectangles that only share an edge, such as 0..1 and 1..2 in x,
     * do not intersect.
     */
    public boolean intersects(double minX, double maxX, double minY, double maxY) {
        return ((minX < this.maxX) && (this.minX < maxX) &&
                (minY < this.maxY) && (this.minY < maxY));
    }

    public boolean intersectsRect(DoubleRect boundingBox) {
        return intersects(boundingBox.minX, boundingBox.maxX, boundingBox.minY, boundingBox.maxY);
    }
}
