/*
 * Lays out a TabLayout's tab views in a row and draws the selected-tab indicator drawable behind
 * them, reading and writing the owning TabLayout's fields. Field a holds the position the
 * indicator was last set to. Layout passes snap the indicator to the selected tab, or retarget the
 * animation when one is running. animateIndicatorToPosition can start a 0-to-1 animator driving an
 * IndicatorUpdateListener built from the old and new tab views. Measuring at exact width either
 * gives every tab the widest tab's width or changes C when they cannot all fit.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorLayout extends LinearLayout {
    public static final int INVALID_WIDTH = 0;
    public ValueAnimator scrollAnimator;
    public final TabLayout tabLayout;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        setWillNotDraw(false);
    }

    public final void animateIndicatorToPosition(final int i, int i2, boolean z) {
        final TabLayout tabLayout = this.tabLayout;
        // Returns early when a already equals the target, so repeated calls do not restart the
        // animation.
        if (tabLayout.a == i) {
            return;
        }
        View childAt = getChildAt(tabLayout.getSelectedTabPosition());
        final View childAt2 = getChildAt(i);
        // A target with no child view, such as a position past the last tab, snaps the indicator
        // to the selected tab instead.
        if (childAt2 == null) {
            updateIndicatorForPosition(tabLayout.getSelectedTabPosition());
            return;
        }
        tabLayout.a = i;
        IndicatorUpdateListener animatorUpdateListener = new IndicatorUpdateListener(this, childAt, childAt2);
        // With z true a new animator runs for i2 ms. With z false the existing scrollAnimator only
        // swaps its listener, so it must already exist; onLayout calls this only while it is
        // running.
        if (z) {
            ValueAnimator valueAnimator = new ValueAnimator();
            this.scrollAnimator = valueAnimator;
            valueAnimator.setInterpolator(tabLayout.M);
            valueAnimator.setDuration(i2);
            valueAnimator.setFloatValues(0.0f, 1.0f);
            valueAnimator.addUpdateListener(animatorUpdateListener);
            valueAnimator.start();
            return;
        }
        this.scrollAnimator.removeAllUpdateListeners();
        this.scrollAnimator.addUpdateListener(animatorUpdateListener);
    }

    @Override
    public final void draw(Canvas canvas) {
        int i;
        TabLayout tabLayout2 = this.tabLayout;
        int height2 = tabLayout2.s_2.getBounds().height();
        // A negative bounds height falls back to the drawable's intrinsic height.
        if (height2 < 0) {
            height2 = tabLayout2.s_2.getIntrinsicHeight();
        }
        // E picks the vertical band: 0 is bottom, 1 is centred, 2 runs from 0 to the indicator
        // height, 3 is full height, and any other value is 0 to 0. For example, a height of 48
        // with a 4-pixel indicator and E of 1 gives top 22 and bottom 26.
        int i2 = tabLayout2.E;
        if (i2 == 0) {
            i = getHeight() - height2;
            height2 = getHeight();
        } else if (i2 != 1) {
            i = 0;
            if (i2 != 2) {
                if (i2 != 3) {
                    height2 = 0;
                } else {
                    height2 = getHeight();
                }
            }
        } else {
            i = (getHeight() - height2) / 2;
            height2 = (getHeight() + height2) / 2;
        }
        // Draws only when a horizontal extent is set; cleared bounds of -1 to -1 have zero width
        // and draw nothing.
        if (tabLayout2.s_2.getBounds().width() > 0) {
            Rect bounds = tabLayout2.s_2.getBounds();
            tabLayout2.s_2.setBounds(bounds.left, i, bounds.right, height2);
            tabLayout2.s_2.draw(canvas);
        }
        // The indicator is drawn first, so the tab views paint over it.
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        ValueAnimator valueAnimator = this.scrollAnimator;
        if (valueAnimator == null || !valueAnimator.isRunning()) {
            TabLayout tabLayout = this.tabLayout;
            int i5 = tabLayout.a;
            // A value of -1 means no position has been recorded, so the selected tab's position is
            // used and stored.
            if (i5 == -1) {
                i5 = tabLayout.getSelectedTabPosition();
                tabLayout.a = i5;
            }
            updateIndicatorForPosition(i5);
            return;
        }
        // Retargets the running animation to the selected tab; the duration of -1 is ignored
        // because z is false.
        animateIndicatorToPosition(this.tabLayout.getSelectedTabPosition(), -1, false);
    }

    @Override // android.widget.LinearLayout, android.view.View
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        TabLayout tabLayout = this.tabLayout;
        // Continues only for an exact width measure spec (1073741824 is MeasureSpec.EXACTLY), and
        // then only when C is 1 or F is 2.
        if (View.MeasureSpec.getMode(i) != 1073741824) {
            return;
        }
        int i3 = tabLayout.C;
        boolean z = true;
        if (i3 != 1 && tabLayout.F != 2) {
            return;
        }
        int childCount = getChildCount();
        int i5 = 0;
        for (int i6 = 0; i6 < childCount; i6++) {
            View childAt = getChildAt(i6);
            if (childAt.getVisibility() == 0) {
                i5 = Math.max(i5, childAt.getMeasuredWidth());
            }
        }
        if (i5 <= 0) {
            return;
        }
        int a = (int) DisplayUnits.dpToPx(16, getContext());
        // The check multiplies the widest visible tab by the count of all children and compares it
        // with the width minus 16dp on each side. For example, 4 tabs at 80px fit in 400px at
        // density 2, since 320 is at most 336, and each tab gets width 80 and weight 0. Five tabs
        // need 400px and so set C to 0 and call o(false).
        if (i5 * childCount <= getMeasuredWidth() - (a * 2)) {
            z = false;
            for (int i7 = 0; i7 < childCount; i7++) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(i7).getLayoutParams();
                if (layoutParams.width != i5 || layoutParams.weight != 0.0f) {
                    layoutParams.width = i5;
                    layoutParams.weight = 0.0f;
                    z = true;
                }
            }
        } else {
            tabLayout.C = 0;
            tabLayout.o(false);
            z = true;
        }
        // Measures again only when some layout params or the tab layout changed.
        if (z) {
            super.onMeasure(i, i2);
        }
    }

    public final void setIndicatorHeight(int i) {
        TabLayout tabLayout = this.tabLayout;
        Rect bounds = tabLayout.s_2.getBounds();
        // Sets only the height here; draw recomputes the vertical position from E on each frame.
        tabLayout.s_2.setBounds(bounds.left, 0, bounds.right, i);
        requestLayout();
    }

    public final void updateIndicatorForOffset(View view, View view2, float f) {
        TabLayout tabLayout = this.tabLayout;
        // A null or zero-width start view clears the horizontal bounds to -1. Otherwise L places
        // the indicator between view and view2 at fraction f.
        if (view != null && view.getWidth() > 0) {
            tabLayout.L.updateIndicatorBounds(tabLayout, view, view2, f, tabLayout.s_2);
        } else {
            Drawable drawable = tabLayout.s_2;
            drawable.setBounds(-1, drawable.getBounds().top, -1, tabLayout.s_2.getBounds().bottom);
        }
        // Schedules a redraw on the next animation frame.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public final void updateIndicatorForPosition(int i) {
        TabLayout tabLayout = this.tabLayout;
        // Skips when a0 is nonzero and the indicator already has bounds, so only a cleared
        // indicator or an a0 of 0 is snapped.
        if (tabLayout.a0 != 0 && (tabLayout.getTabSelectedIndicator().getBounds().left != -1 || tabLayout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }
        View childAt = getChildAt(i);
        MultiPurposeHelper multiPurposeHelper = tabLayout.L;
        Drawable drawable = tabLayout.s_2;
        multiPurposeHelper.getClass();
        RectF tabIndicatorBounds = MultiPurposeHelper.getTabIndicatorBounds(tabLayout, childAt);
        // Keeps the current top and bottom and takes left and right from the computed rectangle,
        // truncated to whole pixels.
        drawable.setBounds((int) tabIndicatorBounds.left, drawable.getBounds().top, (int) tabIndicatorBounds.right, drawable.getBounds().bottom);
        tabLayout.a = i;
    }
}
