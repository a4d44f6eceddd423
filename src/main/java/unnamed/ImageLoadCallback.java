package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.elrinix.app.podcast.ui.player.PlayingActivity;

/** The now-playing screen's episode logo target: the loaded logo is shown in the screen's logo view. */
public final class ImageLoadCallback extends DrawableImageViewTarget {
    public final PlayingActivity activity;

    public ImageLoadCallback(PlayingActivity activity, ImageView view) {
        super(view);
        this.activity = activity;
    }
}
