/*
 * Image-load target for the playing screen: when a drawable arrives, it is shown in the episode
 * logo view unless an ad view is present.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.elrinix.app.podcast.ui.player.PlayingActivity;

public final class EpisodeLogoTarget extends p42 {
    public final PlayingActivity activity;

    public EpisodeLogoTarget(PlayingActivity playingActivity, ImageView imageView) {
        super(imageView);
        this.activity = playingActivity;
    }

    @Override
    public final void a(Object obj) {
        Drawable drawable = (Drawable) obj;
        Logger2 logger2 = Logger4.logger;
        logger2.tag("PlayingActivity");
        logger2.log("on refresh episode logo 1");
        PlayingActivity playingActivity = this.activity;
        // While the ad view field is set, the loaded drawable is dropped and the logo view is left
        // unchanged. Before the drawable is set, binding must be initialized, or an
        // uninitialized-property exception is thrown.
        if (playingActivity.facebookAdView == null) {
            logger2.tag("PlayingActivity");
            logger2.log("on refresh episode logo 2");
            PlayingBinding binding = playingActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.episodeLogo.setImageDrawable(drawable);
        }
    }
}
