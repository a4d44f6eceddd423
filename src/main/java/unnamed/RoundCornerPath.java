/*
 * Draws a rounded corner as a quarter arc of radius interpolation × angle, sweeping from 180 to
 * 270 degrees. It adds a matching shadow operation and leaves the path's end point at the top of
 * that arc.
 */
package unnamed;

public final class RoundCornerPath extends CornerTreatment {
    @Override
    public final void getCornerPath(PathBuilder2 shapePath, float angle, float interpolation) {
        shapePath.reset(interpolation * angle, 180.0F, 90.0F);
        float diameter = interpolation * 2.0F * angle;
        // quarter arc starting at 180 degrees and sweeping 90 degrees
        ArcSegment arcSegment = new ArcSegment(0.0F, 0.0F, diameter, diameter);
        arcSegment.startAngle = 180.0F;
        arcSegment.sweepAngle = 90.0F;
        shapePath.operations.add(arcSegment);
        ArrayMatrixAdapter matrix = new ArrayMatrixAdapter(arcSegment);
        // The shadow is first joined at 180 degrees so it meets the arc's start; the shadow angle
        // then records the arc's end direction of 270.
        shapePath.addConnectingShadow(180.0F);
        shapePath.shadowOperations.add(matrix);
        shapePath.currentShadowAngle = 270.0F;
        // center and halfSize both equal diameter / 2, and at 270 degrees cos is about 0 and sin
        // is -1. For example, interpolation 1 and angle 10 give diameter 20 and an end point of
        // about (10, 0).
        float center = (0.0F + diameter) * 0.5F;
        float halfSize = (diameter - 0.0F) / 2.0F;
        shapePath.endX = (float) Math.cos(Math.toRadians(270.0)) * halfSize + center;
        shapePath.endY = halfSize * (float) Math.sin(Math.toRadians(270.0)) + center;
    }
}
