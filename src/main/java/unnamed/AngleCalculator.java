/*
 * Holds a reference point and an offset x, y, and turns the line between them into an angle in
 * degrees.
 */
package unnamed;

public final class AngleCalculator extends MatrixBase {
    public final Point2 point;
    public final float x;
    public final float y;

    public AngleCalculator(Point2 point2, float f, float f2) {
        this.point = point2;
        this.x = f;
        this.y = f2;
    }

    public final float computeAngle() {
        // atan keeps the result between -90 and 90 degrees, so a line and its reverse direction
        // give the same angle.
        return (float) Math.toDegrees(Math.atan((this.point.y - this.y) / (this.point.x - this.x)));
    }
}
