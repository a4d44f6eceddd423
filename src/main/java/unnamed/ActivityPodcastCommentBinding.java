/*
 * Holds the views of the comments screen: the refreshable list with its empty-state view, the
 * input row with an image view and the send button, and a bottom ad container. The constructor
 * only stores the nine views it gets, and getRoot returns the ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.vanniktech.emoji.EmojiEditText;

/** Binding of activity_podcast_comment, the comments screen. */
public final class ActivityPodcastCommentBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final Button btnSend;
    public final LinearLayout commentsEditView;
    /**
     * EmojiEditText comes from the vanniktech emoji library.
     */
    public final EmojiEditText etComments;
    public final FrameLayout flBtmAdContainer;
    public final ImageView ivCommentsBrow;
    public final LinearLayout noDataView;
    public final SwipeRefreshLayout srl;
    public final RecyclerView swipeTarget;

    /**
     * There is no lookup or inflate here, so the caller must find each view. commentsEditView and
     * noDataView are both LinearLayouts, so their order must be kept by hand.
     */
    public ActivityPodcastCommentBinding(ConstraintLayout rootLayout, Button btnSend, LinearLayout commentsEditView, EmojiEditText etComments, FrameLayout flBtmAdContainer, ImageView ivCommentsBrow, LinearLayout noDataView, SwipeRefreshLayout srl, RecyclerView swipeTarget) {
        this.rootLayout = rootLayout;
        this.btnSend = btnSend;
        this.commentsEditView = commentsEditView;
        this.etComments = etComments;
        this.flBtmAdContainer = flBtmAdContainer;
        this.ivCommentsBrow = ivCommentsBrow;
        this.noDataView = noDataView;
        this.srl = srl;
        this.swipeTarget = swipeTarget;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
