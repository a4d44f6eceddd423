/*
 * Controls a floating action button's appearance and motion. It pushes one shape model into the
 * shape, ripple and shadow drawables. It builds show/hide animator sets that scale the view and
 * its icon matrix together. It works out the padding inset that leaves room for the shadow or for
 * a minimum touch size. The constructor and updatePadding cast this to FabElevationController, so
 * only that subclass can be used. The imageMatrix, drawableBounds, viewBounds and padRect buffers
 * are overwritten on each call that uses them.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.Property;
import android.view.View;

import androidx.core.util.Preconditions;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrinix.app.podcast.R;

import java.util.ArrayList;

public abstract class FabController {
    /**
     * The motion fields are theme attribute ids from R.attr, not durations or interpolators
     * themselves.
     */
    public static final FastOutLinearInInterpolator fastOutLinearInInterpolator = ColorUtil.fastOutLinearIn;
    public static final int durationLong = R.attr.motionDurationLong2;
    public static final int easingEmphasized = R.attr.motionEasingEmphasizedInterpolator;
    public static final int durationMedium = R.attr.motionDurationMedium1;
    public static final int easingEmphasizedAccelerate = R.attr.motionEasingEmphasizedAccelerateInterpolator;
    public static final int[] pressedEnabledState;
    public static final int[] hoveredFocusedEnabledState;
    public static final int[] focusedEnabledState;
    public static final int[] hoveredEnabledState;
    public static final int[] enabledState;
    public static final int[] emptyState;
    public ShapeModel shapeAppearance;
    public FabShapeDrawable shapeDrawable;
    public RippleDrawable rippleDrawable;
    public BorderDrawable shadowDrawable;
    public RippleDrawable contentBackground;
    public boolean ensureMinSize;
    public float elevation;
    public float hoverElevation;
    public float pressedTranslationZ;
    public int maxSize;
    public Animator currentAnimator;
    public MotionTimings showSpec;
    public MotionTimings hideSpec;
    public int imageSize;
    public boolean elevationEnabled = true;
    /**
     * Current icon scale. createElevationAnimator takes it as the start value of its animation.
     */
    public float scale = 1.0F;
    public int animationState = 0;
    /**
     * Reused by updatePadding on every call. Its values are read right after being set.
     */
    public final Rect padRect = new Rect();
    public final RectF drawableBounds = new RectF();
    public final RectF viewBounds = new RectF();
    public final Matrix imageMatrix = new Matrix();
    public final FloatingActionButton view;
    /**
     * The element of this reference is cast to FloatingActionButton wherever updatePadding uses
     * it.
     */
    public final Ref.ObjectRef host;

    static {
        // The state arrays are built once in the static block and shared by every instance.
        pressedEnabledState = new int[]{16842919, 16842910};
        hoveredFocusedEnabledState = new int[]{16843623, 16842908, 16842910};
        focusedEnabledState = new int[]{16842908, 16842910};
        hoveredEnabledState = new int[]{16843623, 16842910};
        enabledState = new int[]{16842910};
        emptyState = new int[0];
    }

    public FabController(FloatingActionButton v, Ref.ObjectRef host) {
        this.view = v;
        this.host = host;
        RippleAnimationTracker tracker = new RippleAnimationTracker();
        // Fails with ClassCastException unless this is a FabElevationController.
        FabElevationController controller = (FabElevationController) this;
        // Registers six animators with the tracker: five elevation listeners with kinds 1, 0, 0, 0
        // and 2, then a disabled-state listener. Each comes from createAnimator, so each runs 0 to
        // 1 over 100 ms.
        tracker.track(createAnimator(new ElevationStateListener(controller, 1)));
        tracker.track(createAnimator(new ElevationStateListener(controller, 0)));
        tracker.track(createAnimator(new ElevationStateListener(controller, 0)));
        tracker.track(createAnimator(new ElevationStateListener(controller, 0)));
        tracker.track(createAnimator(new ElevationStateListener(controller, 2)));
        tracker.track(createAnimator(new DisabledElevationListener(controller)));
        v.getRotation();
    }

    /**
     * Drawables that are still null are skipped, so this can run before they are created.
     */
    public final void setShapeAppearanceModel(ShapeModel model) {
        this.shapeAppearance = model;
        ShapeableDrawable shapeDrawable = this.shapeDrawable;
        if(shapeDrawable != null) {
            shapeDrawable.setShapeAppearanceModel(model);
        }
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if(rippleDrawable instanceof ShapeAware) {
            ((ShapeAware) rippleDrawable).setShapeAppearanceModel(model);
        }
        BorderDrawable shadowDrawable = this.shadowDrawable;
        if(shadowDrawable != null) {
            // The shadow drawable takes the model through a field, so invalidateSelf is needed to
            // redraw it.
            shadowDrawable.shapeModel = model;
            shadowDrawable.invalidateSelf();
        }
    }

    public final void updateImageMatrix(float value, Matrix matrix) {
        // Resetting first leaves an identity matrix when there is no drawable or imageSize is 0.
        matrix.reset();
        Drawable drawable = this.view.getDrawable();
        if(drawable != null && this.imageSize != 0) {
            float intrinsicWidth = (float) drawable.getIntrinsicWidth();
            float intrinsicHeight = (float) drawable.getIntrinsicHeight();
            RectF drawableBounds = this.drawableBounds;
            drawableBounds.set(0.0F, 0.0F, intrinsicWidth, intrinsicHeight);
            RectF viewBounds = this.viewBounds;
            float size = (float) this.imageSize;
            viewBounds.set(0.0F, 0.0F, size, size);
            // Example: a 24x24 drawable in a 48 box scales by 2 and is centered. postScale(0.5)
            // around (24, 24) then brings it back to 24x24, still centered.
            matrix.setRectToRect(drawableBounds, viewBounds, Matrix.ScaleToFit.CENTER);
            matrix.postScale(value, value, size / 2f, size / 2f);
        }
    }

    /**
     * Animates from the view's current alpha and scale to the given absolute values. Each property
     * takes its timing from motionSpec under its own name.
     */
    public final AnimatorSet createMotionSet(final MotionTimings motionSpec, final float opacity, final float scale, final float iconScale) {
        final ArrayList listAnimatorSet = new ArrayList<>();
        Property property = View.ALPHA;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this.view, property, opacity);
        motionSpec.getTiming("opacity").apply(objectAnimator);
        listAnimatorSet.add(objectAnimator);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(this.view, View.SCALE_X, scale);
        motionSpec.getTiming("scale").apply(objectAnimator1);
        listAnimatorSet.add(objectAnimator1);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this.view, View.SCALE_Y, scale);
        motionSpec.getTiming("scale").apply(objectAnimator2);
        listAnimatorSet.add(objectAnimator2);
        // Writes the end icon matrix into imageMatrix. A copy of it becomes the animation target,
        // so imageMatrix holds the end state afterwards.
        this.updateImageMatrix(iconScale, this.imageMatrix);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofObject(this.view, new IconMatrixProperty(), new IconMatrixEvaluator(this), new Matrix[]{new Matrix(this.imageMatrix)});
        motionSpec.getTiming("iconScale").apply(objectAnimator3);
        listAnimatorSet.add(objectAnimator3);
        final AnimatorSet set = new AnimatorSet();
        AnimatorSetUtils.playTogetherWithMaxDuration(set, listAnimatorSet);
        return set;
    }

    /**
     * duration and interpolator are theme attribute ids. They are resolved against the view's
     * context, with long_1 duration and the default interpolator as fallbacks.
     */
    public final AnimatorSet createElevationAnimator(final int duration, final float opacity, final float scale, final int interpolator, final float iconScale) {
        final AnimatorSet set = new AnimatorSet();
        final ArrayList animators = new ArrayList<>();
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        final View view = this.view;
        // Start values are captured here, not when the set starts, so a set created early animates
        // from stale values.
        final float alpha = view.getAlpha();
        final float scaleX = view.getScaleX();
        final float scaleY = view.getScaleY();
        final float currentScale = this.scale;
        // Copies the matrix so later changes to imageMatrix do not shift the start of the icon
        // animation.
        final Matrix matrix = new Matrix(this.imageMatrix);
        animator.addUpdateListener(new MotionUpdateListener(this, alpha, opacity, scaleX, scale, scaleY, currentScale, iconScale, matrix));
        animators.add(animator);
        AnimatorSetUtils.playTogetherWithMaxDuration(set, animators);
        set.setDuration(DurationResolver.resolveDuration(view.getContext(), duration, view.getContext().getResources().getInteger(R.integer.material_motion_duration_long_1)));
        set.setInterpolator(InterpolatorResolver.resolveInterpolator(view.getContext(), interpolator, ColorUtil.defaultInterpolator));
        return set;
    }

    public final void refreshState() {
    }

    /**
     * Subclasses apply the resting, hovered and pressed elevation levels.
     */
    public abstract void setElevations(float elevation, float hovered, float pressed);

    /**
     * Works out padRect, sets the background, and pads the host view. The padding is padRect plus
     * the host's m on every side.
     */
    public final void updatePadding() {
        final FabController fabElevationController = (FabElevationController) this;
        final boolean shadowPadding = ((FloatingActionButton) fabElevationController.host.element).o;
        final boolean ensureMinSize = fabElevationController.ensureMinSize;
        final Rect padRect = this.padRect;
        int inset = 0;
        if(shadowPadding) {
            if(ensureMinSize) {
                // Half the size shortfall goes on each side, and it is clamped to 0 when the view
                // is already larger than maxSize.
                inset = Math.max((fabElevationController.maxSize - fabElevationController.view.getSizeDimension()) / 2, 0);
            }
            float shadowSize;
            if(fabElevationController.elevationEnabled) {
                shadowSize = fabElevationController.view.getElevation() + fabElevationController.pressedTranslationZ;
            } else {
                shadowSize = 0f;
            }
            // Vertical padding uses 1.5 times the shadow. Example: maxSize 48, size 40, elevation
            // 6, pressedTranslationZ 2 gives inset 4 and shadow 8, so padRect is (8, 12, 8, 12).
            final int max = Math.max(inset, (int) Math.ceil(shadowSize));
            final int max2 = Math.max(inset, (int) Math.ceil(shadowSize * 1.5f));
            padRect.set(max, max2, max, max2);
        } else if(ensureMinSize) {
            if(fabElevationController.view.getSizeDimension() < fabElevationController.maxSize) {
                final int halfDiff = (fabElevationController.maxSize - fabElevationController.view.getSizeDimension()) / 2;
                padRect.set(halfDiff, halfDiff, halfDiff, halfDiff);
            } else {
                padRect.set(0, 0, 0, 0);
            }
        } else {
            padRect.set(0, 0, 0, 0);
        }
        // Throws NullPointerException with this message if contentBackground was never set.
        Preconditions.checkNotNull(this.contentBackground, "Didn't initialize content background");
        final Ref.ObjectRef host = this.host;
        // The same conditions that give non-zero padding wrap the background in an InsetDrawable
        // with padRect's insets. Otherwise the plain background is used.
        if(((FloatingActionButton) fabElevationController.host.element).o || (fabElevationController.ensureMinSize && fabElevationController.view.getSizeDimension() < fabElevationController.maxSize)) {
            FloatingActionButton.b((FloatingActionButton) host.element, new InsetDrawable(this.contentBackground, padRect.left, padRect.top, padRect.right, padRect.bottom));
        } else {
            if(this.contentBackground != null) {
                FloatingActionButton.b((FloatingActionButton) host.element, this.contentBackground);
            }
        }
        final int left = padRect.left;
        final int top = padRect.top;
        final int right = padRect.right;
        final int bottom = padRect.bottom;
        ((FloatingActionButton) host.element).p.set(left, top, right, bottom);
        final int m = ((FloatingActionButton) host.element).m;
        ((FloatingActionButton) host.element).setPadding(left + m, top + m, right + m, bottom + m);

    }

    /**
     * Every animator made here runs from 0 to 1 over 100 ms with fast-out-linear-in easing. The
     * same listener receives both lifecycle and update callbacks.
     */
    public static ValueAnimator createAnimator(final ValueAnimatorListener listener) {
        final ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setInterpolator(FabController.fastOutLinearInInterpolator);
        valueAnimator.setDuration(100L);
        valueAnimator.addListener(listener);
        valueAnimator.addUpdateListener(listener);
        valueAnimator.setFloatValues(new float[]{0.0F, 1.0f});
        return valueAnimator;
    }
}
