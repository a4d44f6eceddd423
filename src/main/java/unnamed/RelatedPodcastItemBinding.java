/*
 * One view-binding class covers two layouts. Both public constructors delegate to the private one,
 * which assigns all ten fields and receives null for the views the chosen layout lacks. The
 * message form fills only root and messageText. The podcast form fills root and the eight row
 * views and leaves messageText null. getRoot returns root in either form.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the live-room state message row (live_audio_msg_from_state: tv_msg_state), and of
 * the player's related podcast row (related_podcast_list_item), whose views the second
 * constructor takes; the other form's fields stay null.
 */
public final class RelatedPodcastItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView messageText;
    public final ImageView followerIcon;
    public final ImageView playedIcon;
    public final ImageView premiumLabel;
    public final ImageView logoView;
    /** The title; its tag is the row's position in the list. */
    public final TextView titleText;
    public final TextView audiobookLabel;
    public final TextView followerCount;
    public final TextView playedCount;

    /**
     * Message row: the eight podcast views are passed as null, so code holding this form must not
     * touch them.
     */
    public RelatedPodcastItemBinding(ConstraintLayout root, TextView messageText) {
        this(root, messageText, null, null, null, null, null, null, null, null);
    }

    public RelatedPodcastItemBinding(ConstraintLayout root, ImageView followerIcon, ImageView playedIcon, ImageView premiumLabel,
            ImageView logoView, TextView titleText, TextView audiobookLabel, TextView followerCount, TextView playedCount) {
        // Podcast row: null goes in the messageText slot, and the other arguments keep their
        // order.
        this(root, null, followerIcon, playedIcon, premiumLabel, logoView, titleText, audiobookLabel, followerCount, playedCount);
    }

    /**
     * The only place the fields are assigned, and both public forms must pass their arguments in
     * this exact order.
     */
    private RelatedPodcastItemBinding(ConstraintLayout root, TextView messageText, ImageView followerIcon, ImageView playedIcon,
            ImageView premiumLabel, ImageView logoView, TextView titleText, TextView audiobookLabel, TextView followerCount,
            TextView playedCount) {
        this.root = root;
        this.messageText = messageText;
        this.followerIcon = followerIcon;
        this.playedIcon = playedIcon;
        this.premiumLabel = premiumLabel;
        this.logoView = logoView;
        this.titleText = titleText;
        this.audiobookLabel = audiobookLabel;
        this.followerCount = followerCount;
        this.playedCount = playedCount;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
