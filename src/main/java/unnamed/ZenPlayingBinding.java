/*
 * Holds the relaxation player's views. inflate builds the layout's view tree and passes its root
 * to bind. bind finds each of fifteen required child ids under that root in a fixed order, then
 * hands them, cast to their widget types, to the constructor. The root is kept twice: as the
 * ConstraintLayout that getRoot returns and as the plain View field rootLayout. A layout missing
 * any id fails in bind, before a binding exists.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.podcast.R;

/**
 * Binding of layout zen_playing (the relaxation player). The view fields are typed as View; the
 * callers cast them to the widget types of the layout.
 */
public final class ZenPlayingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView, typed as View.
     */
    public final View rootLayout;
    public final View playerView;
    public final View contentLayout;
    public final View progressBar;
    public final View mainView;
    /**
     * Unlike most fields, backButton, titleText, remainTimeText and timerButton keep their widget
     * types, so callers use them without a cast.
     */
    public final ImageView backButton;
    public final TextView titleText;
    public final View shareButton;
    public final View controlsLayout;
    public final TextView remainTimeText;
    public final View mixedPresetButton;
    public final ImageView timerButton;
    public final View playPauseButton;
    public final View effectButton;
    public final View loadingProgress;
    public final View overlayLayout;

    /**
     * Parameters after the root follow the order of bind's id array; the root fills both rootView
     * and rootLayout.
     */
    public ZenPlayingBinding(ConstraintLayout rootLayout, PlayerView playerView, ConstraintLayout contentLayout, ProgressBar progressBar, ConstraintLayout mainView, ImageView backButton, TextView titleText, ImageView shareButton, ConstraintLayout controlsLayout, TextView remainTimeText, ImageView mixedPresetButton, ImageView timerButton, ImageView playPauseButton, ImageView effectButton, ProgressBar loadingProgress, ConstraintLayout overlayLayout) {
        this.rootView = rootLayout;
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.mainView = mainView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.controlsLayout = controlsLayout;
        this.remainTimeText = remainTimeText;
        this.mixedPresetButton = mixedPresetButton;
        this.timerButton = timerButton;
        this.playPauseButton = playPauseButton;
        this.effectButton = effectButton;
        this.loadingProgress = loadingProgress;
        this.overlayLayout = overlayLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ZenPlayingBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout's root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    public static ZenPlayingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached because inflating with attachToRoot true returns the parent, not the
        // layout's own root that bind needs; attaching is done separately just after.
        View root = inflater.inflate(R.layout.zen_playing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZenPlayingBinding bind(View root) {
        // Position in this array is the position in views: R.id.remainTimeText is views[8] and
        // becomes the tenth constructor argument, the root being the first.
        int[] ids = {R.id.playerView, R.id.contentLayout, R.id.progressBar, R.id.mainView, R.id.backButton, R.id.titleText, R.id.shareButton, R.id.controlsLayout, R.id.remainTimeText, R.id.mixedPresetButton, R.id.timerButton, R.id.playPauseButton, R.id.effectButton, R.id.loadingProgress, R.id.overlayLayout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Stops at the first id not found and names it by its resource name; later ids are
                // not checked.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // A view whose class differs from the widget type cast here fails with a
        // ClassCastException.
        return new ZenPlayingBinding((ConstraintLayout) root, (PlayerView) views[0], (ConstraintLayout) views[1], (ProgressBar) views[2], (ConstraintLayout) views[3], (ImageView) views[4], (TextView) views[5], (ImageView) views[6], (ConstraintLayout) views[7], (TextView) views[8], (ImageView) views[9], (ImageView) views[10], (ImageView) views[11], (ImageView) views[12], (ProgressBar) views[13], (ConstraintLayout) views[14]);
    }
}
