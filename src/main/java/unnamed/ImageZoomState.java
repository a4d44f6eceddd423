/*
 * Keeps scale and translation limits for a zoomable image and clamps a transformation matrix to
 * them. updateMatrix copies the caller's matrix into workMatrix and clamps it with constrainTo
 * against contentRect. It then optionally invalidates the view and writes the result back, so the
 * caller's matrix changes in place.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class ImageZoomState {

    public final Matrix workMatrix = new Matrix();
    public final RectF contentRect = new RectF();
    public float originX = 0.0F;
    public float originY = 0.0F;
    public float minScale = 1.0F;
    public float maxScale = Float.MAX_VALUE;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float transX = 0.0F;
    public float overscrollX = 0.0F;
    public float overscrollY = 0.0F;
    public final Matrix scratchMatrix = new Matrix();
    public final float[] matrixValues = new float[9];

    /**
     * Uses a one-pixel tolerance: with contentRect.left at 0, any positionX of at least -1 counts
     * as the left edge.
     */
    public final boolean isLeftEdge(float positionX) {
        return this.contentRect.left <= positionX + 1.0f;
    }

    public final boolean isRightEdge(float positionX) {
        // positionX is truncated toward zero to two decimals before the one-pixel tolerance
        // applies. For example, 100.567 becomes 100.56, so a right edge of at least 99.56 counts.
        return this.contentRect.right >= ((float) ((int) (100.0f * positionX))) / 100.0f - 1.0f;
    }

    public final void constrainTo(RectF rectF, Matrix matrix) {
        final float[] values = this.matrixValues;
        matrix.getValues(values);
        float translateX = values[2];
        float currentScaleX = values[0];
        float translateY = values[5];
        float currentScaleY = values[4];
        // X scale is clamped to [minScale, maxScale], while Y scale is only held at 1 or more.
        this.scaleX = Math.min(Math.max(this.minScale, currentScaleX), this.maxScale);
        this.scaleY = Math.min(Math.max(1.0f, currentScaleY), Float.MAX_VALUE);
        final float width = rectF.width();
        final float height = rectF.height();
        // With width 100, scaleX 2 and overscrollX 0, transX is clamped to the range [-100, 0].
        this.transX = Math.min(Math.max(translateX, (-width) * (this.scaleX - 1.0f) - this.overscrollX), this.overscrollX);
        // Y translation is clamped to [-overscrollY, (scaleY-1)*height+overscrollY] and written
        // back without being stored in a field.
        final float max = Math.max(Math.min(translateY, (this.scaleY - 1.0f) * height + this.overscrollY), -this.overscrollY);
        values[2] = this.transX;
        values[0] = this.scaleX;
        values[5] = max;
        values[4] = this.scaleY;
        matrix.setValues(values);
    }
    public final void updateMatrix(Matrix matrix, Invalidatable view, boolean invalidate) {
        final Matrix matrix2 = this.workMatrix;
        matrix2.set(matrix);
        this.constrainTo(this.contentRect, matrix2);
        if (invalidate) {
            view.invalidate();
        }
        matrix.set(matrix2);
    }
}
