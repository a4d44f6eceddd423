/*
 * Holds the already-found views of one playlist episode row, so an adapter can set them without
 * looking each one up again. The constructor only stores what it is given, and getRoot hands back
 * the outer layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of one playlist_episode_layout_v2 row (the playlist screen's episode list). */
public final class PlaylistEpisodeItemBinding implements ViewBinding {
    /**
     * The row's outermost view, which getRoot returns to whoever attaches the row.
     */
    public final ConstraintLayout root;
    public final ImageView downloadIcon;
    public final ImageView logoImage;
    public final ImageView explicitIcon;
    public final ImageView menuButton;
    public final ImageView premiumIcon;
    public final ConstraintLayout itemLayout;
    public final TextView publishDateText;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView completionText;

    /**
     * Every view arrives already looked up and none is checked for null here, so a missing view
     * surfaces only where its field is used.
     */
    public PlaylistEpisodeItemBinding(ConstraintLayout root, ImageView downloadIcon, ImageView logoImage, ImageView explicitIcon,
            ImageView menuButton, ImageView premiumIcon, ConstraintLayout itemLayout, TextView publishDateText,
            TextView titleText, TextView statusText, TextView completionText) {
        this.root = root;
        this.downloadIcon = downloadIcon;
        this.logoImage = logoImage;
        this.explicitIcon = explicitIcon;
        this.menuButton = menuButton;
        this.premiumIcon = premiumIcon;
        this.itemLayout = itemLayout;
        this.publishDateText = publishDateText;
        this.titleText = titleText;
        this.statusText = statusText;
        this.completionText = completionText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
