package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of the live-room rows with an avatar, a text and one button: kind 0 "liked the live show"
 * (btnLike), kind 1 "shared the live show" (btnShare).
 */
public final class FollowingItemBinding implements ViewBinding {
    public final int kind;
    public final FrameLayout root;
    public final TextView actionButton;
    public final RoundedImageView avatarView;
    public final TextView messageText;

    public FollowingItemBinding(FrameLayout root, TextView actionButton, RoundedImageView avatarView, TextView messageText, int kind) {
        this.kind = kind;
        this.root = root;
        this.actionButton = actionButton;
        this.avatarView = avatarView;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
