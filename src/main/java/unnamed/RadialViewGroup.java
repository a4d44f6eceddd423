/*
 * Abstract ConstraintLayout that inflates the material radial view group layout into itself,
 * paints a circular white background and reads one dimension from the material clock style. Adding
 * or removing a child reposts updateTask on the view's handler, so a burst of changes collapses
 * into one queued run. Subclasses supply refresh, which runs once inflation finishes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import com.elrinix.app.podcast.R;

public abstract class RadialViewGroup extends ConstraintLayout {
    public final RadialBackgroundDrawable background;
    public int dimension;
    public final TaggedRunnable updateTask;

    public RadialViewGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.materialClockStyle);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        RadialBackgroundDrawable radialBackgroundDrawable = new RadialBackgroundDrawable();
        this.background = radialBackgroundDrawable;
        a34 relativeCornerSize = new a34(0.5f);
        ShapeAppearanceBuilder builder = radialBackgroundDrawable.drawableState.shapeAppearanceModel.toBuilder();
        // Same corner size on all four corners gives a circular background.
        builder.topLeftCornerSize = relativeCornerSize;
        builder.topRightCornerSize = relativeCornerSize;
        builder.bottomRightCornerSize = relativeCornerSize;
        builder.bottomLeftCornerSize = relativeCornerSize;
        radialBackgroundDrawable.setShapeAppearanceModel(builder.build());
        // -1 is the ARGB int 0xFFFFFFFF, opaque white; setBackgroundColor later changes only this
        // fill.
        radialBackgroundDrawable.setFillColor(ColorStateList.valueOf(-1));
        ViewCompat.setBackground(this, radialBackgroundDrawable);
        // Styleable index 0 is read as a pixel size, 0 when unset; the typed array is recycled
        // once read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ShapeAppearanceAttrs.RADIAL_VIEW_GROUP, R.attr.materialClockStyle, 0);
        this.dimension = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        // One runnable instance is kept so removeCallbacks can find and drop the copy already
        // queued.
        this.updateTask = new TaggedRunnable(this, 23);
        obtainStyledAttributes.recycle();
    }

    @Override // android.view.ViewGroup
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, i, layoutParams);
        // -1 is View.NO_ID; children get a generated id because ConstraintLayout links views by
        // id.
        if (view.getId() == -1) {
            view.setId(ViewCompat.generateViewId());
        }
        // getHandler is null while the view is detached, and then nothing is posted.
        Handler handler = getHandler();
        if (handler != null) {
            Runnable runnable = this.updateTask;
            // Removing first leaves at most one pending updateTask, so adding three children in a
            // row yields a single run.
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    @Override // android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        refresh();
    }

    @Override // android.view.ViewGroup
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        // Same coalesced repost as addView, so removals also schedule one update.
        Handler handler = getHandler();
        if (handler != null) {
            Runnable runnable = this.updateTask;
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    @Override // android.view.View
    public final void setBackgroundColor(int i) {
        this.background.setFillColor(ColorStateList.valueOf(i));
    }

    public abstract void refresh();
}
