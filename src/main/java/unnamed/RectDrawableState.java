/*
 * Constant state for a shape drawable that also keeps a RectF. Copies share the same RectF object,
 * and newDrawable builds a CutoutShapeDrawable bound to this state.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends ShapeDrawableState {
    public final RectF bounds;

    public RectDrawableState(RectDrawableState rectDrawableState) {
        super(rectDrawableState);
        this.bounds = rectDrawableState.bounds;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState, unnamed.ShapeDrawableState
    public final Drawable newDrawable() {
        CutoutShapeDrawable cutoutDrawable = new CutoutShapeDrawable(this);
        cutoutDrawable.drawableState = this;
        // Invalidated so the new drawable redraws with this state.
        cutoutDrawable.invalidateSelf();
        return cutoutDrawable;
    }

    public RectDrawableState(ShapeSpec shapeSpec, RectF rectF) {
        super(shapeSpec);
        this.bounds = rectF;
    }
}
