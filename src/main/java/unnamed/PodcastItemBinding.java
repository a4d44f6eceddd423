/*
 * One binding class is reused for four different item layouts. Each constructor fixes kind and
 * stores its views in the shared generic fields. Because those fields are declared as View, a
 * ToggleButton, LinearLayout or EmojiTextView can sit in a slot named for another widget. getRoot
 * reads kind to decide which field holds the layout root and what type to cast it to. Kind 3 also
 * fills the named fields, which point at views already held in the generic ones.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vanniktech.emoji.EmojiTextView;

public final class PodcastItemBinding
        implements ViewBinding {
    public final View thumbnail;
    public final View badge;
    // Selects which of the four layouts this binding wraps
    public final int kind;
    public final TextView titleView;
    public final TextView durationView;
    public final View statusView;
    /**
     * Holds the layout root for kinds 0, 1 and 2. For kind 3 it holds a RoundedImageView, and the
     * root is kept in progressBar instead.
     */
    public final View root;
    public final View actionView;
    public final ImageView icon;
    /**
     * For kind 3 this is the root LinearLayout; for kind 0 it is a LinearLayout and for kind 2 a
     * ToggleButton.
     */
    public final View progressBar;
    public final TextView subtitleView;
    // Kind 3 (received_live_post_comments_item) under the names its adapter reads: ivHead, llPostInfo,
    // tv_create_time, tvFanClub, tvPostTitle, iv_user_head, tv_comment_content, tv_user_nickname, tvParentContent
    public ImageView ivHead;
    public ConstraintLayout llPostInfo;
    public TextView tvCreateTime;
    public TextView tvFanClub;
    public TextView tvPostTitle;
    public RoundedImageView ivUserHead;
    public EmojiTextView tvCommentContent;
    public TextView tvUserNickname;
    public EmojiTextView tvParentContent;

    @Override
    public View getRoot() {
        // Kind 3 returns progressBar because its constructor stored the root there. Kinds 2 and 1
        // (the latter through default) return root as a ConstraintLayout. Kind 0 falls out of the
        // switch and casts root to RelativeLayout. Giving a kind a root of another type would
        // throw ClassCastException here.
        switch (this.kind) {
            case 3: {
                return (LinearLayout)this.progressBar;
            }
            case 2: {
                return (ConstraintLayout)this.root;
            }
            default: {
                return (ConstraintLayout)this.root;
            }
            case 0: 
        }
        RelativeLayout relativeLayout = (RelativeLayout)this.root;
        return relativeLayout;
    }

    /**
     * Kind 1 uses a ConstraintLayout root with two progress bars, three images and three texts.
     * The ImageFilterView goes into actionView.
     */
    public PodcastItemBinding(ConstraintLayout constraintLayout, ProgressBar progressBar, ImageView imageView, ImageView imageView2, ProgressBar progressBar2, ImageView imageView3, ImageFilterView imageFilterView, TextView textView, TextView textView2, TextView textView3) {
        this.kind = 1;
        this.root = constraintLayout;
        this.progressBar = progressBar;
        this.icon = imageView;
        this.thumbnail = imageView2;
        this.badge = progressBar2;
        this.statusView = imageView3;
        this.actionView = imageFilterView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.durationView = textView3;
    }

    /**
     * In kind 3 each named field is set to the same object as a generic one; for example, ivHead
     * and icon are one ImageView, so a change through either shows through both. In every other
     * kind the named fields stay null.
     */
    public PodcastItemBinding(LinearLayout linearLayout, ImageView imageView, RoundedImageView roundedImageView, ConstraintLayout constraintLayout, EmojiTextView emojiTextView, TextView textView, TextView textView2, EmojiTextView emojiTextView2, TextView textView3, TextView textView4) {
        this.kind = 3;
        this.progressBar = linearLayout;
        this.icon = imageView;
        this.root = roundedImageView;
        this.thumbnail = constraintLayout;
        this.badge = emojiTextView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionView = emojiTextView2;
        this.durationView = textView3;
        this.statusView = textView4;
        this.ivHead = imageView;
        this.llPostInfo = constraintLayout;
        this.tvCreateTime = textView;
        this.tvFanClub = textView2;
        this.tvPostTitle = textView3;
        this.ivUserHead = roundedImageView;
        this.tvCommentContent = emojiTextView;
        this.tvUserNickname = textView4;
        this.tvParentContent = emojiTextView2;
    }

    /**
     * Kind 0 uses a RelativeLayout root. Two LinearLayouts take the progressBar and badge slots,
     * and five TextViews fill titleView through actionView.
     */
    public PodcastItemBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.kind = 0;
        this.root = relativeLayout;
        this.icon = imageView;
        this.thumbnail = imageView2;
        this.progressBar = linearLayout;
        this.badge = linearLayout2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.durationView = textView3;
        this.statusView = textView4;
        this.actionView = textView5;
    }

    /**
     * Kind 2 uses a ConstraintLayout root, with three ToggleButtons in the progressBar, badge and
     * actionView slots.
     */
    public PodcastItemBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ToggleButton toggleButton, ToggleButton toggleButton2, ToggleButton toggleButton3, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.kind = 2;
        this.root = constraintLayout;
        this.icon = imageView;
        this.thumbnail = imageView2;
        this.progressBar = toggleButton;
        this.badge = toggleButton2;
        this.actionView = toggleButton3;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.durationView = textView3;
        this.statusView = textView4;
    }
}
