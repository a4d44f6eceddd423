package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.customized.ListItemMenu;

import com.elrinix.app.podcast.model.Episode;

/**
 * Click listener whose kind picks the action: 6 is the video player menu's "go to show" (the
 * episode's podcast page); 0 and 1 are a received comment row's avatar (live post row / comment
 * row): the commenter's page opens; 2 is a received comment row: its menu (profile, reply, delete
 * and block as the parent comment's rights allow, cancel) opens at the bottom of the comment
 * manager, its items handled by the screen's menuClickListener; 7 is a noise tile of the zen
 * mixer's tabs (ZenMusicListAdapter): the noise joins the mix, or leaves it when it is in it; a
 * locked noise asks a non-member to log in and offers the membership, else the relaxation purchase.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0 || kind == 1) {
            com.elrinix.app.podcast.model.UserProfile profile = (com.elrinix.app.podcast.model.UserProfile) second;
            if (profile != null) {
                android.app.Activity activity = kind == 0 ? ((LivePostViewHolder) first).adapter.activity : ((CommentViewHolder) first).listener.activity;
                com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity.start(activity, profile.getId(), profile.getId_tag());
            }
            return;
        }
        if (kind == 2) {
            showReceivedCommentMenu((CommentViewHolder) first, (com.elrinix.app.podcast.model.ReceiveCommentV2) second);
            return;
        }
        if (kind == 6) {
            Episode episode = (Episode) first;
            PlayerMenuDialog menu = (PlayerMenuDialog) second;
            if (episode != null) {
                PreferenceHelper.startPodcastActivity(menu.activity, episode.getPodcastId(), episode.getPodcastIdTag());
            }
            menu.dismiss();
        }
        if (kind == 7) {
            ZenMusicListAdapter adapter = (ZenMusicListAdapter) first;
            NoiseTabFragment fragment = (NoiseTabFragment) adapter.listener.delegate;
            com.elrinix.app.podcast.model.WhiteNoise noise = (com.elrinix.app.podcast.model.WhiteNoise) adapter.noises.get(((ImageItemViewHolder) second).getBindingAdapterPosition());
            WhiteNoiseViewModel viewModel = fragment.getViewModel();
            if (!noise.isLocked() || viewModel.canSave()) {
                viewModel.addWhiteNoise(noise);
            } else if (AppUtils2.ensureLoggedIn(fragment.requireActivity())) {
                if (viewModel.shouldOfferMembership()) {
                    DataTypeHolder.openPremiumPurchase(fragment.requireActivity(), true);
                } else if (viewModel.shouldOfferRelaxationPurchase()) {
                    AppUtils2.startActivityWithAnimation(fragment.requireActivity(), new android.content.Intent(fragment.requireActivity(), com.elrinix.app.podcast.ui.personalcenter.purchase.BuyPremiumFromRelaxationActivity.class));
                }
            }
        }
    }

    private static void showReceivedCommentMenu(CommentViewHolder holder, com.elrinix.app.podcast.model.ReceiveCommentV2 comment) {
        com.elrinix.app.podcast.ui.comments.ManageCommentsActivity activity = holder.listener.activity;
        View popupView = activity.getLayoutInflater().inflate(com.elrinix.app.podcast.R.layout.received_comments_popmenu_layout, null, false);
        ListItemMenu profileMenu = popupView.findViewById(com.elrinix.app.podcast.R.id.comment_profile);
        ListItemMenu replyMenu = popupView.findViewById(com.elrinix.app.podcast.R.id.comment_reply);
        ListItemMenu deleteMenu = popupView.findViewById(com.elrinix.app.podcast.R.id.comment_delete);
        ListItemMenu blockMenu = popupView.findViewById(com.elrinix.app.podcast.R.id.comment_block);
        ListItemMenu cancelMenu = popupView.findViewById(com.elrinix.app.podcast.R.id.cancel_menu);
        View deleteDivider = popupView.findViewById(com.elrinix.app.podcast.R.id.comment_delete_divider);
        View blockDivider = popupView.findViewById(com.elrinix.app.podcast.R.id.comment_block_divider);
        for (View item : new View[]{profileMenu, replyMenu, deleteMenu, blockMenu, cancelMenu}) {
            item.setOnClickListener(activity.menuClickListener);
        }
        android.widget.PopupWindow popupWindow = new android.widget.PopupWindow(popupView, -1, -2);
        activity.popupWindow = popupWindow;
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new android.graphics.drawable.BitmapDrawable());
        popupWindow.setAnimationStyle(com.elrinix.app.podcast.R.style.popwin_menu_anim);
        activity.selectedComment = comment;
        com.elrinix.app.podcast.model.UserProfile sender = (com.elrinix.app.podcast.model.UserProfile) activity.adapter.userProfilesById.get(comment.getUserId());
        if (sender != null) {
            profileMenu.setMenuName(String.format(activity.getString(com.elrinix.app.podcast.R.string.comment_profile), sender.getNickname()));
        }
        // Delete and block show only when the parent comment's rights list names them.
        java.util.List rights = (java.util.List) activity.adapter.commentRights.get(comment.getParentCommentId());
        int deleteVisibility = rights != null && rights.contains("delete") ? View.VISIBLE : View.GONE;
        int blockVisibility = rights != null && rights.contains("block") ? View.VISIBLE : View.GONE;
        deleteMenu.setVisibility(deleteVisibility);
        deleteDivider.setVisibility(deleteVisibility);
        blockMenu.setVisibility(blockVisibility);
        blockDivider.setVisibility(blockVisibility);
        popupWindow.showAtLocation(activity.mBinding.container, android.view.Gravity.BOTTOM, 0, 0);
    }
}
