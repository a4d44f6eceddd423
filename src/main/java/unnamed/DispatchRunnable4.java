/*
 * Runs one of four deferred actions, chosen by code, on an untyped target with a single boolean
 * argument. Codes 0 and 2, and any value above 2, pass target and flag straight to a static method
 * of the matching media3 helper. Code 1 styles the circle indicator on the premium-membership
 * screen, then uses flag to pick which page and which product details the screen shows. The target
 * must be the class that its code expects, or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumMemberShipActivity;
import com.youth.banner.indicator.CircleIndicator;

public final class DispatchRunnable4 implements Runnable {
  public final int code;
  public final Object target;
  public final boolean flag;

  public DispatchRunnable4(int code, Object target, boolean flag) {
    this.code = code;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
    switch(this.code) {
      case 0:
        AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher)this.target, this.flag);
        return;
        case 1: {
            BuyPremiumMemberShipActivity activity = (BuyPremiumMemberShipActivity)this.target;

            // mBinding is reread and checked before each use. A null value throws the Kotlin
            // uninitialized-property exception, so the following throw null is never reached.
            ActivityBinding binding = activity.mBinding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }

            ((CircleIndicator) binding.indicator).getIndicatorConfig().setIndicatorSize(AppUtils2.dpToPx(activity, 6));
            binding = activity.mBinding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((CircleIndicator) binding.indicator).getIndicatorConfig().setSelectedWidth(AppUtils2.dpToPx(activity, 8));
            binding = activity.mBinding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((CircleIndicator) binding.indicator).getIndicatorConfig().setNormalColor(ContextCompat.getColor(activity, R.color.divider_line_color_in_popwin));
            binding = activity.mBinding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((CircleIndicator) binding.indicator).getIndicatorConfig().setSelectedColor(ContextCompat.getColor(activity, R.color.white_color_always));
            // When flag is true, the pager moves to index 1 of its two pages, the indicator is
            // told page 1 of 2, and the yearly premium details are shown. When flag is false, the
            // pager is left where it is, the indicator is marked at page 0 of 2, and the yearly
            // remove-ads details are shown.
            ActivityBinding pageBinding = activity.mBinding;
            if (this.flag) {
                if (pageBinding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                ((ViewPager2)pageBinding.viewPager).setCurrentItem(1);
                pageBinding = activity.mBinding;
                if (pageBinding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((CircleIndicator) pageBinding.indicator).onPageChanged(2, 1);
                SubscriptionViewModel viewModel = activity.getViewModel();
                // The chosen details are copied from one LiveData into productDetailsLiveData.
                // LiveData.setValue must be called on the main thread, so this runnable has to run
                // there.
                viewModel.productDetailsLiveData.setValue(viewModel.yearlyPremiumDetails.getValue());
            } else {
                if (pageBinding == null) {
                   Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }

                ((CircleIndicator) pageBinding.indicator).onPageChanged(2, 0);
                SubscriptionViewModel viewModel = activity.getViewModel();
                viewModel.productDetailsLiveData.setValue(viewModel.yearlyRemoveAdsDetails.getValue());
            }

            return;
        }
      case 2:
        DownloadHelper.d((DownloadHelper)this.target, this.flag);
        return;
      default:
        PreCacheHelper.c((PreCacheHelper)this.target, this.flag);
        return;
    }

  }

}
