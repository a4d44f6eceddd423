/*
 * Holds view references for three layouts in one type. The public View constructor looks up the
 * create-post views by id, the nine-view constructor takes a received comment row's views as
 * given, and the private constructor, reached only through inflate, reuses that constructor with
 * just the menu root and then looks up the comment menu rows. Fields a layout does not fill stay
 * null, so a reader must know which constructor built the binding; getRoot returns the view each
 * constructor was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

/**
 * View binding of the create-post screen (activity_create_post): title, content, image slot; and of a
 * received comment row (received_comments_item_layout), whose views are in the fields named after their ids.
 */
public final class AudioEditBinding implements ViewBinding {
    public final View rootView;
    public final EditText titleEdit;
    public final EditText contentEdit;
    public final ImageView imageView;
    public final TextView imageHint;
    public final ProgressBar progressBar;
    public final View btnPublish;
    // received comment row: root, iv_episode_title_label, tv_create_time, iv_user_head, ll_episode_info,
    // tv_comment_content, tv_parent_content, tv_episode_title, tv_user_nickname
    public final LinearLayout root;
    public final ImageView ivEpisodeTitleLabel;
    public final TextView tvCreateTime;
    public final RoundedImageView ivUserHead;
    public final LinearLayout llEpisodeInfo;
    public final EmojiTextView tvCommentContent;
    public final EmojiTextView tvParentContent;
    public final TextView tvEpisodeTitle;
    public final TextView tvUserNickname;
    // fan club comment menu (fan_club_comment_menu): reply (primary), pin (hidden, never shown),
    // delete, block, cancel (secondary), each row under the names its readers use
    public ListItemMenu primaryItem;
    public ListItemMenu replyItem;
    public ListItemMenu hiddenItem;
    public ListItemMenu pickItem;
    public View hiddenDivider;
    public ListItemMenu deleteItem;
    public View deleteDivider;
    public ListItemMenu blockItem;
    public View blockDivider;
    public ListItemMenu secondaryItem;
    public ListItemMenu cancelItem;

    /**
     * Only the create-post fields are looked up; the comment-row fields are set to null and the
     * menu fields are left unassigned.
     */
    public AudioEditBinding(View rootView) {
        this.rootView = rootView;
        this.titleEdit = rootView.findViewById(R.id.titleEdit);
        this.contentEdit = rootView.findViewById(R.id.contentEdit);
        this.imageView = rootView.findViewById(R.id.imageView);
        this.imageHint = rootView.findViewById(R.id.imageHint);
        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.btnPublish = rootView.findViewById(R.id.btnPublish);
        this.root = null;
        this.ivEpisodeTitleLabel = null;
        this.tvCreateTime = null;
        this.ivUserHead = null;
        this.llEpisodeInfo = null;
        this.tvCommentContent = null;
        this.tvParentContent = null;
        this.tvEpisodeTitle = null;
        this.tvUserNickname = null;
    }

    /**
     * The argument order differs from the field order: createTime is sixth and parentContent
     * eighth, so callers must pass views in this order.
     */
    public AudioEditBinding(LinearLayout root, ImageView episodeLabel, RoundedImageView userHead, LinearLayout episodeInfo, EmojiTextView commentContent, TextView createTime, TextView episodeTitle, EmojiTextView parentContent, TextView nickname) {
        // For a comment row rootView and root are the same view.
        this.rootView = root;
        this.titleEdit = null;
        this.contentEdit = null;
        this.imageView = null;
        this.imageHint = null;
        this.progressBar = null;
        this.btnPublish = null;
        this.root = root;
        this.ivEpisodeTitleLabel = episodeLabel;
        this.tvCreateTime = createTime;
        this.ivUserHead = userHead;
        this.llEpisodeInfo = episodeInfo;
        this.tvCommentContent = commentContent;
        this.tvParentContent = parentContent;
        this.tvEpisodeTitle = episodeTitle;
        this.tvUserNickname = nickname;
    }

    /**
     * Delegating with eight nulls makes the menu the root view and leaves every create-post and
     * comment-row field null.
     */
    private AudioEditBinding(LinearLayout menu) {
        this(menu, null, null, null, null, null, null, null, null);
        // Each chained assignment points two field names at one view, so primaryItem and replyItem
        // are the same row, as are the other chained pairs.
        this.primaryItem = this.replyItem = menu.findViewById(R.id.comment_reply);
        this.hiddenItem = this.pickItem = menu.findViewById(R.id.comment_pin);
        this.hiddenDivider = menu.findViewById(R.id.comment_pin_divider);
        this.deleteItem = menu.findViewById(R.id.comment_delete);
        this.deleteDivider = menu.findViewById(R.id.comment_delete_divider);
        this.blockItem = menu.findViewById(R.id.comment_block);
        this.blockDivider = menu.findViewById(R.id.comment_block_divider);
        this.secondaryItem = this.cancelItem = menu.findViewById(R.id.cancel_menu);
        // Names are set for reply, delete, block and cancel only; the pin row gets no name here.
        this.replyItem.setMenuName(R.string.comment_reply);
        this.deleteItem.setMenuName(R.string.delete);
        this.blockItem.setMenuName(R.string.comment_block);
        this.cancelItem.setMenuName(R.string.cancel);
    }

    /** The fan club comment menu. */
    public static AudioEditBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the menu is not attached anywhere; the layout's root must be
        // a LinearLayout or the cast throws.
        return new AudioEditBinding((LinearLayout) inflater.inflate(R.layout.fan_club_comment_menu, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
