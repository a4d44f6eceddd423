/*
 * Holds the views of one draft list row, handed in already found by the caller; the class looks
 * nothing up itself.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** The views of one my_draft_list_item row. */
public final class ContentBinding2 implements ViewBinding {
    public final LinearLayout root;
    /**
     * Declared as View although the constructor takes a CheckBox, so reading or setting the
     * checked state needs a cast back.
     */
    public final View checkBox;
    public final LinearLayout container;
    /**
     * actionButton, playButton and moreButton arrive as ImageViews but are stored as View, so
     * image methods on them need a cast.
     */
    public final View actionButton;
    public final ImageView dragView;
    public final View playButton;
    public final View moreButton;
    public final TextView publishDateView;
    public final TextView titleView;
    public final TextView statusView;
    /**
     * stateLabel likewise arrives as a TextView but is kept as a View.
     */
    public final View stateLabel;
    public final int kind;

    public ContentBinding2(LinearLayout root, CheckBox checkBox, LinearLayout container, ImageView actionButton,
            ImageView dragView, ImageView playButton, ImageView moreButton, TextView publishDateView,
            TextView titleView, TextView statusView, TextView stateLabel, int kind) {
        this.root = root;
        this.checkBox = checkBox;
        this.container = container;
        this.actionButton = actionButton;
        this.dragView = dragView;
        this.playButton = playButton;
        this.moreButton = moreButton;
        this.publishDateView = publishDateView;
        this.titleView = titleView;
        this.statusView = statusView;
        this.stateLabel = stateLabel;
        this.kind = kind;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers get the row's layout
     * without casting.
     */
    @Override
    public final LinearLayout getRoot() {
        return root;
    }
}
