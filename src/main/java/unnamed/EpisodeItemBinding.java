/*
 * Holds the views of one episode row, found once by id, so binding a row needs no further lookups.
 * bind looks up all ten required ids under the row's root and fails at once if any is missing. It
 * then casts the found views, in the order of the ids array, to the constructor's arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/** Binding of episode_item, one episode row of the unplayed list (the info button is the row's action button). */
public final class EpisodeItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox cbSelect;
    public final ImageView ivLogo;
    public final TextView tvTitle;
    public final ImageView ivDownloaded;
    public final ImageView ivExplicit;
    public final ImageView ivPremium;
    public final TextView tvPublishTime;
    public final TextView tvDuration;
    public final TextView tvProgress;
    public final ImageView actionButton;

    public EpisodeItemBinding(ConstraintLayout rootView, CheckBox cbSelect, ImageView ivLogo, TextView tvTitle, ImageView ivDownloaded,
            ImageView ivExplicit, ImageView ivPremium, TextView tvPublishTime, TextView tvDuration, TextView tvProgress,
            ImageView actionButton) {
        this.rootView = rootView;
        this.cbSelect = cbSelect;
        this.ivLogo = ivLogo;
        this.tvTitle = tvTitle;
        this.ivDownloaded = ivDownloaded;
        this.ivExplicit = ivExplicit;
        this.ivPremium = ivPremium;
        this.tvPublishTime = tvPublishTime;
        this.tvDuration = tvDuration;
        this.tvProgress = tvProgress;
        this.actionButton = actionButton;
    }

    /** Inflated without attaching; the list attaches the row itself. */
    public static EpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.episode_item, parent, false));
    }

    public static EpisodeItemBinding bind(View view) {
        // The order here must match the casts below: index 0 is the CheckBox, 1 the logo, 2 the
        // title, 6 to 8 the three TextViews, 9 the info button. Reordering one side without the
        // other gives a ClassCastException or puts a view in the wrong field.
        int[] ids = {R.id.cb_selected, R.id.iv_episode_logo, R.id.tv_episode_title, R.id.ivDlInd, R.id.ivExplicit, R.id.ivPremium,
                R.id.tv_episode_publishdate, R.id.tv_duration, R.id.tv_played_completion, R.id.iv_info_btn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // ViewBindings.findChildViewById searches the root's descendants for the id and
            // returns null when none has it.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The message ends with the full resource name of the missing id, such as the one
                // for tv_duration, so the faulty layout can be found.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The layout's root view must itself be a ConstraintLayout, or this cast throws.
        return new EpisodeItemBinding((ConstraintLayout) view, (CheckBox) views[0], (ImageView) views[1], (TextView) views[2],
                (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (TextView) views[6], (TextView) views[7],
                (TextView) views[8], (ImageView) views[9]);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
