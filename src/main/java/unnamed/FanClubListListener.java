/*
 * Handles the sub-comment list of a FanClubSubCommentsDialog. Pull-to-refresh and load-more both
 * reload the replies of the live view model's parent comment. A child click on an item either
 * opens a bottom-sheet action menu or launches a praise task. The menu shows delete and block only
 * when the comments view model's likedIds contain the matching FanClubCommentRight value, and
 * always hides pick. Every menu item goes to one FanClubMenuClickListener in mode 1.
 */
package unnamed;

import android.view.WindowManager;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubComment;
import com.elrinix.app.podcast.model.FanClubCommentRight;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;

public final class FanClubListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    public final FanClubSubCommentsDialog fragment;

    public FanClubListListener(FanClubSubCommentsDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final FanClubComment comment = (FanClubComment) adapter.getItem(position);
        Logger4.d("on item clicked: ");
        int i = view.getId();
        if (i == R.id.layerComment) {
            // The menu is only shown for comments other than the selected one.
            String commentId = comment.getId();
            FanClubComment selectedComment = fragment.getCommentsViewModel().selectedComment;
            // With no selected comment the right side is null, and areEqual returns true only if
            // the clicked id is also null, so a comment with a null id opens no menu.
            if (!Intrinsics.areEqual(commentId, selectedComment != null ? selectedComment.getId() : null)) {
                final AudioEditBinding itemBinding = AudioEditBinding.inflate(fragment.getLayoutInflater());
                final ListItemMenu pickItem = itemBinding.pickItem;
                final View blockDivider = itemBinding.blockDivider;
                final ListItemMenu blockItem = itemBinding.blockItem;
                final View deleteDivider = itemBinding.deleteDivider;
                Logger4.d("rights of sub comments: " + fragment.getCommentsViewModel().likedIds);
                // Rights are looked up in likedIds by each right's getRight value, and each
                // divider is shown or hidden together with its item.
                boolean canDelete = fragment.getCommentsViewModel().likedIds.contains(FanClubCommentRight.DELETE.getRight());
                final ListItemMenu deleteItem = itemBinding.deleteItem;
                if (canDelete) {
                    deleteItem.setVisibility(View.VISIBLE);
                    deleteDivider.setVisibility(View.VISIBLE);
                } else {
                    deleteItem.setVisibility(View.GONE);
                    deleteDivider.setVisibility(View.GONE);
                }
                if (fragment.getCommentsViewModel().likedIds.contains(FanClubCommentRight.BLOCK.getRight())) {
                    blockItem.setVisibility(View.VISIBLE);
                    blockDivider.setVisibility(View.VISIBLE);
                } else {
                    blockItem.setVisibility(View.GONE);
                    blockDivider.setVisibility(View.GONE);
                }

                final MenuSheetDialog bottomSheet = new MenuSheetDialog(fragment.requireContext());
                Window window = bottomSheet.getWindow();
                // getWindow can return null, so the translucent-status flag is added only when a
                // window exists.
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                bottomSheet.setContentView(itemBinding.root);
                // One listener serves all five items; it tells them apart by comparing the clicked
                // view with the binding's fields, and mode 1 selects its sub-comments branch.
                final FanClubMenuClickListener menuClickListener = new FanClubMenuClickListener(itemBinding, fragment, comment, bottomSheet, 1);
                itemBinding.replyItem.setOnClickListener(menuClickListener);
                deleteItem.setOnClickListener(menuClickListener);
                blockItem.setOnClickListener(menuClickListener);
                pickItem.setOnClickListener(menuClickListener);
                itemBinding.cancelItem.setOnClickListener(menuClickListener);
                // Pick and the hidden divider are hidden after the listeners are set, so only
                // reply, delete, block and cancel can appear in this menu.
                pickItem.setVisibility(View.GONE);
                itemBinding.hiddenDivider.setVisibility(View.GONE);
                bottomSheet.show();
            }
        } else if (i == R.id.layerPraise) {
            // Praise reads the comment again from the dialog's own adapter rather than the one
            // passed in. throwUninitializedPropertyAccessException throws, so the following throw
            // null is never reached.
            BaseQuickAdapter baseQuickAdapter = fragment.adapter;
            if (baseQuickAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            final FanClubComment comment2 = (FanClubComment) baseQuickAdapter.getItem(position);
            FanClubCommentViewModel commentsViewModel = fragment.getCommentsViewModel();
            FanClubPost fanClubPost = fragment.livePost;
            if (fanClubPost == null) {
                Intrinsics.throwUninitializedPropertyAccessException("livePost");
                throw null;
            }
            String id = fanClubPost.getId();
            // The comments view model, the comment and the post id go into a
            // PodcastTaskContinuation, which is launched on that view model's scope.
            TaskUtils.launch(ViewModelKt.getViewModelScope(commentsViewModel), null, null, new PodcastTaskContinuation(commentsViewModel, comment2, id, null, 14), 3);
        }
    }

    @Override
    public void onRefresh() {
        FanClubCommentViewModel commentsViewModel = this.fragment.getCommentsViewModel();
        String str = this.fragment.getLiveViewModel().parentCommentId;
        // A missing parent comment id becomes an empty string, so loadReplies never receives null.
        if (str == null) {
            str = "";
        }
        // Refresh passes true and load-more passes false as the second argument; this is the only
        // difference between the two handlers.
        commentsViewModel.loadReplies(str, true);
    }

    @Override
    public void onLoadMoreRequested() {
        Logger4.d("on load more listener is called.");
        FanClubCommentViewModel commentsViewModel = this.fragment.getCommentsViewModel();
        String str = this.fragment.getLiveViewModel().parentCommentId;
        if (str == null) {
            str = "";
        }
        commentsViewModel.loadReplies(str, false);
    }
}
