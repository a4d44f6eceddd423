/*
 * Does one of two jobs for ZenPlayingActivity, chosen by actionType. Type 0 builds a NewbieGuide
 * of three pages highlighting the mixed preset, effect and share buttons, each with its own guide
 * layout and placement, and shows them in that order. Any other type hides the overlay layout when
 * MediaPlaybackManager.anyFlagLiveData holds TRUE. Each read of the binding follows the Kotlin
 * lateinit pattern: a null mBinding throws UninitializedPropertyAccessException.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import android.view.Gravity;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity;
import com.elrinix.app.podcast.widget.newguide.BottomLeftGuideByHighlight;
import com.elrinix.app.podcast.widget.newguide.TopLeftGuideByHighlight;

public final class ZenGuideRunnable implements Runnable {
    public final int actionType;
    public final ZenPlayingActivity activity;

    public ZenGuideRunnable(ZenPlayingActivity zenPlayingActivity, int i) {
        this.actionType = i;
        this.activity = zenPlayingActivity;
    }

    public final void run() {
        int type = this.actionType;
        ZenPlayingActivity zenPlayingActivity = this.activity;
        switch (type) {
            case 0:
                // Shows the guide pages for the mixed preset, effect and share buttons
                int marker = ZenPlayingActivity.initMarker;
                Builder guideBuilder = NewbieGuide.with(zenPlayingActivity);
                // With alwaysShow off, the library records guides by this label and shows this one
                // only the first time.
                guideBuilder.alwaysShow(false);
                guideBuilder.setLabel("ambient_relaxation_guide");
                GuidePage create = GuidePage.newInstance();
                ZenPlayingBinding zenPlayingBinding = zenPlayingActivity.mBinding;
                // A null binding throws here, before any page is added or shown.
                if (zenPlayingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // RelativeGuide with Gravity.TOP places the guide layout above the highlighted
                // button.
                create.addHighLight((ImageView) zenPlayingBinding.mixedPresetButton, HighLight.Shape.RECTANGLE, new RelativeGuide(R.layout.zen_mixed_preset_guide, Gravity.TOP));
                guideBuilder.addGuidePage(create);
                GuidePage create2 = GuidePage.newInstance();
                ZenPlayingBinding zenPlayingBinding2 = zenPlayingActivity.mBinding;
                if (zenPlayingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                create2.addHighLight((ImageView) zenPlayingBinding2.effectButton, HighLight.Shape.RECTANGLE, new TopLeftGuideByHighlight(R.layout.zen_effect_guide, 48, 0));
                guideBuilder.addGuidePage(create2);
                GuidePage create3 = GuidePage.newInstance();
                ZenPlayingBinding zenPlayingBinding3 = zenPlayingActivity.mBinding;
                if (zenPlayingBinding3 != null) {
                    create3.addHighLight((ImageView) zenPlayingBinding3.shareButton, HighLight.Shape.RECTANGLE, new BottomLeftGuideByHighlight(R.layout.zen_share_guide_layout, 80, 0));
                    guideBuilder.addGuidePage(create3);
                    // show runs only after all three pages are added, and they appear in the order
                    // they were added.
                    guideBuilder.show();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                // Reached when the binding is null at the third read, after two pages were added;
                // the guide is never shown.
                throw null;
            default:
                // Hides the overlay once the loading state is true
                int defaultMarker = ZenPlayingActivity.initMarker;
                // areEqual treats null the same as FALSE: either leaves the overlay as it is, and
                // the runnable does nothing.
                if (Intrinsics.areEqual(MediaPlaybackManager.anyFlagLiveData.getValue(), Boolean.TRUE)) {
                    ZenPlayingBinding zenPlayingBinding4 = zenPlayingActivity.mBinding;
                    // When the binding is ready, the overlay is set to GONE, which also frees its
                    // space in the layout.
                    if (zenPlayingBinding4 != null) {
                        ((ConstraintLayout) zenPlayingBinding4.overlayLayout).setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
