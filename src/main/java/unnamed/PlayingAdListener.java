/*
 * Handles banner ad callbacks for a PlayingActivity. A failure only logs the error under the
 * "PlayingActivity" tag. A successful load shows the banner group and switches the episode logo to
 * the episode_logo_bg drawable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.player.PlayingActivity;

public final class PlayingAdListener extends f8 {
    public final /* synthetic */ PlayingActivity activity;

    public PlayingAdListener(PlayingActivity playingActivity) {
        this.activity = playingActivity;
    }

    @Override // unnamed.f8
    public final void onAdFailedToLoad(is2 error) {
        Logger4.logger.T("PlayingActivity");
        Logger4.logger.C(null, "ads loaded failed:%d", error);
    }

    @Override // unnamed.f8
    public final void onAdLoaded() {

        Logger4.logger.T("PlayingActivity");
        Logger4.logger.K("on banner ads loaded");

        // The binding is read again before each view change. Whichever read finds it unset throws
        // UninitializedPropertyAccessException naming "binding".
        PlayerBinding binding = this.activity.binding;
        if (binding != null) {
            // 0 is View.VISIBLE.
            binding.bannerAdsGroup.setVisibility(0);
            PlayerBinding binding2 = this.activity.binding;
            if (binding2 != null) {
                binding2.episodeLogo.setImageResource(R.drawable.episode_logo_bg);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
