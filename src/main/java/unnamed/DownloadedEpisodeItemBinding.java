/*
 * Inflates downloaded_episode_item and collects its eleven views, from logo and badges to the
 * selection check box and the action and status icons, into final fields that a list adapter fills
 * for each row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.R;

/** View binding of layout downloaded_episode_item: one downloaded episode row of the downloads screen. */
public final class DownloadedEpisodeItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivLogo;
    public final ImageView ivPremium;
    public final CheckBox cbSelection;
    public final TextView tvDuration;
    public final TextView tvPubTime;
    public final TextView tvTitle;
    public final TextView tvPlayed;
    public final ImageView ivExplicit;
    /**
     * actionIcon and statusIcon are looked up by iv_action and iv_status, IDs whose names differ
     * from the fields.
     */
    public final ImageView actionIcon;
    public final ImageView statusIcon;

    /**
     * The constructor stores its arguments in the order they are declared, so inflate must pass
     * the views in exactly that order.
     */
    public DownloadedEpisodeItemBinding(ConstraintLayout root, ImageView ivLogo, ImageView ivPremium, CheckBox cbSelection,
            TextView tvDuration, TextView tvPubTime, TextView tvTitle, TextView tvPlayed, ImageView ivExplicit,
            ImageView actionIcon, ImageView statusIcon) {
        this.root = root;
        this.ivLogo = ivLogo;
        this.ivPremium = ivPremium;
        this.cbSelection = cbSelection;
        this.tvDuration = tvDuration;
        this.tvPubTime = tvPubTime;
        this.tvTitle = tvTitle;
        this.tvPlayed = tvPlayed;
        this.ivExplicit = ivExplicit;
        this.actionIcon = actionIcon;
        this.statusIcon = statusIcon;
    }

    public static DownloadedEpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated unattached, leaving it to the RecyclerView to add; parent only
        // supplies layout params.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.downloaded_episode_item, parent, false);
        // findViewById results are not checked, so a view missing from the layout leaves its field
        // null here instead of failing at inflation.
        return new DownloadedEpisodeItemBinding(root, root.findViewById(R.id.iv_logo), root.findViewById(R.id.iv_premium),
                root.findViewById(R.id.cb_selection), root.findViewById(R.id.tv_duration), root.findViewById(R.id.tv_pub_time),
                root.findViewById(R.id.tv_title), root.findViewById(R.id.tv_played), root.findViewById(R.id.iv_explicit),
                root.findViewById(R.id.iv_action), root.findViewById(R.id.iv_status));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
