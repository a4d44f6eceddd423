/*
 * Gives code named access to the views of the live room's profile card: its header image, name,
 * bio, level, role labels, follower and following counts, and action texts such as follow,
 * connect, invite and mute. The constructor looks nothing up and checks nothing. It only stores
 * the twenty-four views it receives, each in the field of the same position. getRoot returns the
 * first argument, the card's ConstraintLayout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/** Binding of live_dialog_profile, the user card of the live room. */
public final class LiveDialogProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clHostLevel;
    public final LinearLayout clNormalLabel;
    public final View dragIndicator;
    /**
     * A Flow is a ConstraintLayout helper that lays out the views it references, wrapping them
     * into rows when so configured.
     */
    public final Flow flowLabels;
    public final ImageView ivAtBtn;
    public final RoundedImageView ivHeader;
    public final ImageView ivHostLevelTitle;
    public final ImageView ivMore;
    public final TextView llFollow;
    public final TextView tvAdminLabel;
    public final TextView tvBio;
    public final TextView tvConnect;
    public final TextView tvFollowerCount;
    public final TextView tvFollowingCount;
    public final TextView tvHostLabel;
    public final TextView tvInvite;
    public final TextView tvLevel;
    public final TextView tvLoveText;
    public final TextView tvMute;
    public final TextView tvName;
    public final TextView tvRank;
    public final TextView tvSuperFanLabel;
    public final View viewBottom;

    /**
     * Parameters are positional and many share the TextView type, so swapping two of them still
     * compiles but binds the wrong view; keep callers in this exact order.
     */
    public LiveDialogProfileBinding(ConstraintLayout root, ConstraintLayout clHostLevel, LinearLayout clNormalLabel, View dragIndicator, Flow flowLabels, ImageView ivAtBtn, RoundedImageView ivHeader, ImageView ivHostLevelTitle, ImageView ivMore, TextView llFollow, TextView tvAdminLabel, TextView tvBio, TextView tvConnect, TextView tvFollowerCount, TextView tvFollowingCount, TextView tvHostLabel, TextView tvInvite, TextView tvLevel, TextView tvLoveText, TextView tvMute, TextView tvName, TextView tvRank, TextView tvSuperFanLabel, View viewBottom) {
        this.root = root;
        this.clHostLevel = clHostLevel;
        this.clNormalLabel = clNormalLabel;
        this.dragIndicator = dragIndicator;
        this.flowLabels = flowLabels;
        this.ivAtBtn = ivAtBtn;
        this.ivHeader = ivHeader;
        this.ivHostLevelTitle = ivHostLevelTitle;
        this.ivMore = ivMore;
        this.llFollow = llFollow;
        this.tvAdminLabel = tvAdminLabel;
        this.tvBio = tvBio;
        this.tvConnect = tvConnect;
        this.tvFollowerCount = tvFollowerCount;
        this.tvFollowingCount = tvFollowingCount;
        this.tvHostLabel = tvHostLabel;
        this.tvInvite = tvInvite;
        this.tvLevel = tvLevel;
        this.tvLoveText = tvLoveText;
        this.tvMute = tvMute;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvSuperFanLabel = tvSuperFanLabel;
        this.viewBottom = viewBottom;
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout passed first to the constructor.
        return root;
    }
}
