/*
 * Holds the root and twelve child views of one episode row on the podcast page. There is no
 * inflate here: callers pass in views they have already found. getRoot returns the
 * ConstraintLayout that the adapter's view holder shows.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of pdc_epi_item, one episode row of the podcast page. */
public final class PdcEpiItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivCommentsIcon;
    public final ImageView ivDlInd;
    public final ImageView ivDownloadBtn;
    public final ImageView ivExplicit;
    public final ImageView ivNew;
    public final ImageView ivPremium;
    public final ImageView ivPremiumP;
    public final TextView tvCommentCount;
    public final TextView tvEpisodePublishDate;
    public final TextView tvEpisodeTitle;
    public final TextView tvLoadingStatus;
    public final TextView tvPlayedCompletion;

    /**
     * All thirteen views are stored as given, with no null checks. Whatever the caller passes,
     * including null, is exactly what the adapter later reads from these fields.
     */
    public PdcEpiItemBinding(ConstraintLayout rootView, ImageView ivCommentsIcon, ImageView ivDlInd, ImageView ivDownloadBtn, ImageView ivExplicit, ImageView ivNew, ImageView ivPremium, ImageView ivPremiumP, TextView tvCommentCount, TextView tvEpisodePublishDate, TextView tvEpisodeTitle, TextView tvLoadingStatus, TextView tvPlayedCompletion) {
        this.rootView = rootView;
        this.ivCommentsIcon = ivCommentsIcon;
        this.ivDlInd = ivDlInd;
        this.ivDownloadBtn = ivDownloadBtn;
        this.ivExplicit = ivExplicit;
        this.ivNew = ivNew;
        this.ivPremium = ivPremium;
        this.ivPremiumP = ivPremiumP;
        this.tvCommentCount = tvCommentCount;
        this.tvEpisodePublishDate = tvEpisodePublishDate;
        this.tvEpisodeTitle = tvEpisodeTitle;
        this.tvLoadingStatus = tvLoadingStatus;
        this.tvPlayedCompletion = tvPlayedCompletion;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
