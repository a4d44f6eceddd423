/*
 * Packs one of three deferred actions into a Runnable chosen by type, with target as the receiver
 * and value as an int argument. Type 0 passes value to
 * AudioRendererEventListener.EventDispatcher.k, type 1 resizes a purchase screen's ViewPager2 to
 * the measured height of the page at position value, and any other type calls SideSheetBehavior.h
 * with the current sheet view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumMemberShipActivity;

public final class DispatchRunnable8 implements Runnable {
    public final int type;
    public final Object target;
    public final int value;

    /**
     * The second argument becomes value and the third becomes type, so new DispatchRunnable8(x, 2,
     * 1) runs case 1 with position 2.
     */
    public DispatchRunnable8(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final void run() {
        int i = this.type;
        int i2 = this.value;
        Object obj = this.target;
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) obj, i2);
                break;
            case 1:
                BuyPremiumMemberShipActivity buyPremiumMemberShipActivity = (BuyPremiumMemberShipActivity) obj;
                // The o field holds the binding; a null binding throws Kotlin's
                // uninitialized-property exception naming mBinding, and each later read is checked
                // the same way.
                ActivityBinding activityBinding = buyPremiumMemberShipActivity.o;

                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                View viewByPosition = null;
                // ViewPager2's first child is its inner RecyclerView, whose layout manager can
                // find the page view at position value.
                View childAt = ((ViewPager2) activityBinding.viewPager).getChildAt(0);
                RecyclerView.LayoutManager layoutManager = ((RecyclerView) childAt).getLayoutManager();
                if (layoutManager != null) {
                    // findViewByPosition gives null when no view is laid out for that position,
                    // and then nothing is resized.
                    viewByPosition = layoutManager.findViewByPosition(i2);
                }
                if (viewByPosition != null) {
                    ActivityBinding activityBinding2 = buyPremiumMemberShipActivity.o;

                    if (activityBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // Measures the page at the pager's exact width with an unspecified height
                    // (size 0, mode 0), so getMeasuredHeight reports the height its content asks
                    // for.
                    viewByPosition.measure(View.MeasureSpec.makeMeasureSpec(((ViewPager2) activityBinding2.viewPager).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, 0));
                    ActivityBinding activityBinding3 = buyPremiumMemberShipActivity.o;

                    if (activityBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ViewGroup.LayoutParams layoutParams = ((ViewPager2) activityBinding3.viewPager).getLayoutParams();
                    // The pager takes the page's measured height so it wraps that page;
                    // setLayoutParams then triggers a new layout.
                    layoutParams.height = viewByPosition.getMeasuredHeight();
                    ActivityBinding activityBinding4 = buyPremiumMemberShipActivity.o;

                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((ViewPager2) activityBinding4.viewPager).setLayoutParams(layoutParams);
                    break;
                }
                break;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                // The object from t.get() is used as the sheet view; when it is null, h is not
                // called.
                View sheet = (View)sideSheetBehavior.t.get();
                if (sheet != null) {
                    sideSheetBehavior.h(sheet, i2, false);
                    break;
                }
                break;
        }
    }
}
