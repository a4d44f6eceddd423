/*
 * Builds a path as a list of line points plus a list of edges, tracking the last point and the
 * current heading in degrees. lineTo turns the heading toward each new point, adding an arc edge
 * for the turn when one is made, then records the line edge. applyTo replays the recorded points
 * onto a Path through a Matrix, in insertion order.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder2 {
    public final ArrayList segments = new ArrayList();
    public final ArrayList edges = new ArrayList();
    public float initialRadius;
    public float lastX;
    public float lastY;
    public float currentAngle;
    public float endAngle;

    public PathBuilder2() {
        this.reset(0.0F, 270.0F, 0.0F);
    }

    public final void reset(float radius, float startAngle, float sweepAngle) {
        this.initialRadius = radius;
        this.lastX = 0.0F;
        this.lastY = radius;
        this.currentAngle = startAngle;
        // The end angle wraps into the 0 to 360 range: start 270 with sweep 180 gives 90.
        this.endAngle = (startAngle + sweepAngle) % 360.0F;
        this.segments.clear();
        this.edges.clear();
    }

    public final void rotateTo(float targetAngle) {
        if (this.currentAngle != targetAngle) {
            // The turn is measured forward within 0 to 360: from 350 to 10 gives 20, so a
            // 20-degree arc is added; from 10 to 350 gives 340, which is over 180, so nothing is
            // added and the heading stays unchanged.
            float signedAngle = (targetAngle - this.currentAngle + 360.0F) % 360.0F;
            if (!(signedAngle > 180.0F)) {
                ArcSegment arc = new ArcSegment(this.lastX, this.lastY, this.lastX, this.lastY);
                arc.startAngle = this.currentAngle;
                arc.sweepAngle = signedAngle;
                ArrayMatrixAdapter arcEdge = new ArrayMatrixAdapter(arc);
                this.edges.add(arcEdge);
                this.currentAngle = targetAngle;
            }
        }
    }

    public final void lineTo(float x, float y) {
        Point2 point = new Point2();
        point.x = x;
        point.y = y;
        this.segments.add(point);
        AngleCalculator calculator = new AngleCalculator(point, this.lastX, this.lastY);
        float rotateAngle = (calculator.getAngle() + 270.0F);
        float edgeAngle = (calculator.getAngle() + 270.0F);
        this.rotateTo(rotateAngle);
        this.edges.add(calculator);
        this.currentAngle = edgeAngle;
        this.lastX = x;
        this.lastY = y;
    }

    public final void applyTo(Matrix matrix, Path path) {
        ArrayList segments = this.segments;
        int i = 0;
        for (int size = segments.size(); i < size; ++i) {
            Object obj = segments.get(i);
            ((PathStep) obj).apply(matrix, path);
        }
    }
}
