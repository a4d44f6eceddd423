/*
 * Holds the mini player's views, already found, so callers reach each one through a field instead
 * of a lookup; the card passed first is the root that getRoot returns.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.widget.MarqueeText;

/** Binding for the mini_player_layout layout: one final field per view the mini player uses. */
public final class MiniPlayerLayoutBinding implements ViewBinding {
    public final CardView rootView;
    public final Button btnRewind;
    public final ImageView ibPlayPause;
    public final ImageView ivClose;
    public final ImageView ivEpiIcon;
    public final ProgressBar miniPbBar;
    public final ProgressBar pbLoading;
    public final MarqueeText tvEpiTitle;

    /**
     * Arguments are assigned by position, so swapping two of the same type, such as the two
     * progress bars or the three image views, would still compile but bind the wrong view.
     */
    public MiniPlayerLayoutBinding(CardView rootView, Button btnRewind, ImageView ibPlayPause, ImageView ivClose,
            ImageView ivEpiIcon, ProgressBar miniPbBar, ProgressBar pbLoading, MarqueeText tvEpiTitle) {
        this.rootView = rootView;
        this.btnRewind = btnRewind;
        this.ibPlayPause = ibPlayPause;
        this.ivClose = ivClose;
        this.ivEpiIcon = ivEpiIcon;
        this.miniPbBar = miniPbBar;
        this.pbLoading = pbLoading;
        this.tvEpiTitle = tvEpiTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
