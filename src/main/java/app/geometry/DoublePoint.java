/*
 * Immutable point with double x and y; toString gives, for example, Point{x=1.0, y=2.0}.
 */
package app.geometry;

public class DoublePoint {

    public final double x;

    public final double y;

    public DoublePoint(double pX, double pY) {
        this.x = pX;
        this.y = pY;
    }

    @Override
    public String toString() {
        return "Point" +
                "{x=" + x +
                ", y=" + y +
                '}';
    }

}
