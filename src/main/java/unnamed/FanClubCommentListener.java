/*
 * Routes user actions on a fan club comment list to its fragment and view models. Child-view
 * clicks are told apart by view id: the avatar opens the author's page, the comment text opens a
 * bottom menu shaped by the user's rights, and the praise label starts a background task.
 * Load-more and pull-to-refresh both reload comments for the fragment's current post and differ
 * only in the last flag. Every path that needs the post throws if the fragment's livePost has not
 * been set yet.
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
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;

public final class FanClubCommentListener implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final FanClubCommentsFragment fragment;

    public FanClubCommentListener(FanClubCommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        FanClubComment fanClubComment = (FanClubComment) baseQuickAdapter.getItem(i);
        int id = view.getId();
        FanClubCommentsFragment fanClubCommentsFragment = this.fragment;
        if (id == R.id.ivUserHead) {
            // The author profile comes from the view model's cache, keyed by the comment's user
            // id. When no profile is cached, the tap does nothing.
            UserProfile userProfile = (UserProfile) fanClubCommentsFragment.getCommentsViewModel().userProfiles.get(fanClubComment.getUserId());
            if (userProfile != null) {
                PodcasterCenterActivity.start(fanClubCommentsFragment.requireContext(), userProfile.getId(), userProfile.getId_tag());
            }
        } else {
            int id2 = view.getId();
            if (id2 == R.id.tvCommentContent) {
                AppLog.debug("comment clicked:");
                // A fresh menu layout is inflated on each tap, so the visibility changes below
                // never carry over to another comment's menu.
                AudioEditBinding binding = AudioEditBinding.inflate(fanClubCommentsFragment.getLayoutInflater());
                ListItemMenu listItemMenu = binding.hiddenItem;
                ListItemMenu listItemMenu2 = binding.blockItem;
                ListItemMenu listItemMenu3 = binding.deleteItem;
                // The delete and block items and their dividers are hidden unless the view model's
                // comment rights include the matching right. The hidden item is hidden in every
                // case.
                if (!fanClubCommentsFragment.getCommentsViewModel().commentRights.contains(FanClubCommentRight.DELETE.getRight())) {
                    listItemMenu3.setVisibility(View.GONE);
                    binding.deleteDivider.setVisibility(View.GONE);
                }
                if (!fanClubCommentsFragment.getCommentsViewModel().commentRights.contains(FanClubCommentRight.BLOCK.getRight())) {
                    listItemMenu2.setVisibility(View.GONE);
                    binding.blockDivider.setVisibility(View.GONE);
                }
                listItemMenu.setVisibility(View.GONE);
                binding.hiddenDivider.setVisibility(View.GONE);
                BottomMenuDialog bottomSheetDialog = new BottomMenuDialog(fanClubCommentsFragment.requireContext());
                Window window = bottomSheetDialog.getWindow();
                if (window != null) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                bottomSheetDialog.setContentView(binding.root);
                // One listener, built with kind 0 and holding the binding, fragment, comment and
                // dialog, serves all five menu items.
                FanClubMenuClickListener listener = new FanClubMenuClickListener(binding, fanClubCommentsFragment, fanClubComment, bottomSheetDialog, 0);
                binding.primaryItem.setOnClickListener(listener);
                listItemMenu3.setOnClickListener(listener);
                listItemMenu2.setOnClickListener(listener);
                listItemMenu.setOnClickListener(listener);
                binding.secondaryItem.setOnClickListener(listener);
                bottomSheetDialog.show();
            } else {
                if (view.getId() == R.id.llChildCommentContainer) {
                    // Taps on the child comment container are only logged.
                    AppLog.debug("child comment clicked:");
                } else {
                    if (view.getId() == R.id.ivPraiseLabel) {
                        AppLog.debug("praise label is clicked:");
                        FanClubCommentViewModel viewModel = fanClubCommentsFragment.getCommentsViewModel();
                        FanClubPost fanClubPost = fanClubCommentsFragment.livePost;
                        if (fanClubPost != null) {
                            String postId = fanClubPost.getId();
                            // The praise task runs in the view model's scope, so it is cancelled
                            // when the view model is cleared. It receives the view model, the
                            // comment and the post id.
                            TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PodcastTaskContinuation(viewModel, fanClubComment, postId, null, 14), 3);
                        } else {
                            // livePost behaves as an uninitialized late-init property: reading it
                            // before it is assigned throws, so throw null is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("livePost");
                            throw null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        FanClubCommentsFragment fanClubCommentsFragment = this.fragment;
        FanClubCommentViewModel fanClubCommentViewModel = fanClubCommentsFragment.getCommentsViewModel();
        FanClubPost fanClubPost = fanClubCommentsFragment.livePost;
        if (fanClubPost != null) {
            String id = fanClubPost.getId();
            String str = fanClubCommentsFragment.getFanClubViewModel().targetCommentId;
            // A missing target comment id becomes an empty string. Passing false here and true in
            // onRefresh is the only difference between the two reload paths.
            fanClubCommentViewModel.loadComments(id, str == null ? "" : str, false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("livePost");
        throw null;
    }

    @Override
    public void onRefresh() {
        FanClubCommentsFragment fanClubCommentsFragment = this.fragment;
        FanClubCommentViewModel fanClubCommentViewModel = fanClubCommentsFragment.getCommentsViewModel();
        FanClubPost fanClubPost = fanClubCommentsFragment.livePost;
        if (fanClubPost != null) {
            String id = fanClubPost.getId();
            String str = fanClubCommentsFragment.getFanClubViewModel().targetCommentId;
            // Same query as onLoadMoreRequested, with the flag set to true.
            fanClubCommentViewModel.loadComments(id, str == null ? "" : str, true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("livePost");
        throw null;
    }
}
