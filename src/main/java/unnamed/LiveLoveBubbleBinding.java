/*
 * Keeps the views of the live room's heart button as fields: its image, the LiveLoveBubble view, a
 * timer text, a foreground view and a Group. The constructor only stores the six views in the
 * order given, and getRoot returns the first of them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.elrinix.app.podcast.widget.LiveLoveBubble;

/** View binding of layout live_love_bubble: the live room's heart button with its rising hearts. */
public final class LiveLoveBubbleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references at once, overriding
     * the visibility those views set on their own.
     */
    public final Group groupBubbleViews;
    public final ImageFilterView ivLoveBubble;
    public final LiveLoveBubble liveLoveBubble;
    public final TextView tvLoveBubbleTimer;
    public final View viewLoveBubbleFg;

    public LiveLoveBubbleBinding(ConstraintLayout rootView, Group groupBubbleViews, ImageFilterView ivLoveBubble,
            LiveLoveBubble liveLoveBubble, TextView tvLoveBubbleTimer, View viewLoveBubbleFg) {
        this.rootView = rootView;
        this.groupBubbleViews = groupBubbleViews;
        this.ivLoveBubble = ivLoveBubble;
        this.liveLoveBubble = liveLoveBubble;
        this.tvLoveBubbleTimer = tvLoveBubbleTimer;
        this.viewLoveBubbleFg = viewLoveBubbleFg;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
