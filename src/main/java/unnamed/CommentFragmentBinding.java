/*
 * Abstract data-binding holder for a comment screen, extending ViewDataBinding and keeping final
 * references to the views of an inflated layout. Those views are handed in by a concrete subclass
 * through one constructor call and are never reassigned. Together they cover a comment input area
 * with an emoji panel and send button, a refreshable list, a title bar, a content frame, a nested
 * screen-state binding and a container for a sub-fragment.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elrinix.app.podcast.widget.CommentSubFragmentContainer;
import com.elrinix.app.podcast.widget.TitleBar;
import com.vanniktech.emoji.EmojiEditText;

public abstract class CommentFragmentBinding extends ViewDataBinding {
    public final LinearLayout inputLayout;
    public final Button sendButton;
    public final CommentSubFragmentContainer commentSubContainer;
    public final LinearLayout emojiPanel;
    public final EmojiEditText commentInput;
    public final FrameLayout contentFrame;
    /**
     * A nested binding rather than a plain view, so its own views are reached through it.
     */
    public final ScreenBinding stateView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView commentList;
    public final TitleBar titleBar;

    public CommentFragmentBinding(DataBindingComponent component, View view, LinearLayout inputLayout,
                                  Button sendButton, CommentSubFragmentContainer commentSubFragmentContainer, LinearLayout emojiPanel, EmojiEditText commentInput, FrameLayout contentFrame,
                                  ScreenBinding stateView, SwipeRefreshLayout swipeRefreshLayout, RecyclerView commentList, TitleBar titleBar) {
        // The component is passed as Object and DEFAULT_INDEX, which is 0, is passed as the
        // superclass's count of observed local fields, so this binding tracks none.
        super((Object) component, view, DEFAULT_INDEX);
        this.inputLayout = inputLayout;
        this.sendButton = sendButton;
        this.commentSubContainer = commentSubFragmentContainer;
        this.emojiPanel = emojiPanel;
        this.commentInput = commentInput;
        this.contentFrame = contentFrame;
        this.stateView = stateView;
        this.refreshLayout = swipeRefreshLayout;
        this.commentList = commentList;
        this.titleBar = titleBar;
    }

    public static final int DEFAULT_INDEX = 0;
}
