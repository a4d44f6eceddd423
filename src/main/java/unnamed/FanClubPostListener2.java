/*
 * Routes a fan club post list's swipe-refresh, load-more and child-view clicks from a quick
 * adapter to the fragment's view model or to other screens. Refresh calls loadPosts with true and
 * load-more with false, so the view model decides between reloading and appending. Child clicks
 * are told apart by view id: the head opens the poster's center, the vote layer toggles a vote or
 * asks to join, the comment layer opens comments, the action icon opens a bottom sheet, and the
 * live card acts on the live task's status.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;

public final class FanClubPostListener2 implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Supplies the view model, activity, context and child fragment manager for every action.
     */
    public final FanClubFragment fragment;

    public FanClubPostListener2(FanClubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.getViewModel().loadPosts(true);
    }

    @Override
    public void onLoadMoreRequested() {
        this.fragment.getViewModel().loadPosts(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);

        // Adapter items must be FanClubPost; anything else throws ClassCastException here.
        FanClubPost liveFanClubPost = (FanClubPost) item;
        int id = view.getId();
        if (id == R.id.ivHead) {
            Logger4.d("clicked head");
            // Posts without an owner profile ignore head clicks.
            if (liveFanClubPost.getOwnerProfile() != null) {
                FragmentActivity fragmentActivityRequireActivity = this.fragment.requireActivity();
                UserProfile ownerProfile = liveFanClubPost.getOwnerProfile();
                int id2 = ownerProfile.getId();
                UserProfile ownerProfile2 = liveFanClubPost.getOwnerProfile();
                PodcasterCenterActivity.start(fragmentActivityRequireActivity, id2, ownerProfile2.getId_tag());
                return;
            }
            return;
        }
        if (id == R.id.layerVoteUp) {
            Logger4.d("clicked vote up");
            // Only the host or a member may vote; anyone else gets the join dialog with the host's
            // id and tag instead.
            if (!this.fragment.getViewModel().isHost() && !this.fragment.getViewModel().isMember()) {
                FanClubHelper.newLiveRoomFragment(this.fragment.getViewModel().hostUserId, this.fragment.getViewModel().hostUserIdTag).show(this.fragment.getChildFragmentManager(), "join_fan_club_fragment");
                return;
            }
            FanClubViewModel viewModel = this.fragment.getViewModel();
            // Vote up unless the post is already voted, otherwise take the vote back
            boolean voteUp = !viewModel.votedUpIds.contains(liveFanClubPost.getId());
            TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PostActionSuspendLambda(viewModel, voteUp, liveFanClubPost, null, 6), 3);
            return;
        }
        if (id == R.id.layerComment) {
            Logger4.d("clicked comment: post id = " + liveFanClubPost.getId() + ", is host = " + this.fragment.getViewModel().isHost());
            FanClubHelper.newLivePostFragment(liveFanClubPost).show(this.fragment.getChildFragmentManager(), "comment_fragment_tag");
            return;
        }
        if (id == R.id.ivPostAction) {
            Logger4.d("clicked comment: post id = " + liveFanClubPost.getId());
            FanClubFragment fragment = this.fragment;
            (fragment.popup = new DispatchHolder(new ChildRegistry(fragment, liveFanClubPost, position))).showBottomSheet();
            return;
        }
        String status = null;
        if (id == R.id.btnLiveCard) {
            Logger4.d("btn live card is clicked.");
            LiveTask liveTask = liveFanClubPost.getLiveTask();
            // A post without a live task leaves status null, so the click does nothing.
            if (liveTask != null) {
                status = liveTask.getStatus();
            }
            if (status != null) {
                switch (status) {
                    // The task id and channel id are read null-safely and passed on even if
                    // absent.
                    case "live":
                        int i = LiveAudioActivity.DEFAULT_VALUE;
                        FragmentActivity fragmentActivity = this.fragment.requireActivity();
                        LiveTask liveTask2 = liveFanClubPost.getLiveTask();
                        String liveTaskId = liveTask2 != null ? liveTask2.getLiveTaskId() : null;
                        LiveTask liveTask3 = liveFanClubPost.getLiveTask();
                        LiveRoomLauncher.openLiveRoomSimple(fragmentActivity, null, liveTaskId, liveTask3 != null ? liveTask3.getChannelId() : null, false);
                        break;
                    case "schedule":
                        LiveItemDetailsDialog liveItemDetailsDialog = new LiveItemDetailsDialog(this.fragment.requireActivity());
                        liveItemDetailsDialog.show(liveFanClubPost.getLiveTask());
                        break;
                    case "finished":
                        // A replay opens only when its web view URL is non-empty; otherwise the
                        // click is ignored.
                        LiveTask liveTask5 = liveFanClubPost.getLiveTask();
                        if (!TextUtils.isEmpty(liveTask5 != null ? liveTask5.getReplayWebViewUrl() : null)) {
                            int i2 = CommonWebViewActivity.DEFAULT_FLAG;
                            Context contextRequireContext = this.fragment.requireContext();
                            LiveTask liveTask6 = liveFanClubPost.getLiveTask();
                            AbstractAppUtils.openWebView(contextRequireContext, R.string.live_replay, liveTask6 != null ? liveTask6.getReplayWebViewUrl() : null);
                            break;
                        }
                        break;
                    case "deleted":
                        return;
                    // Unknown statuses and deleted tasks take no action.
                    default:
                        return;
                }
            }
        }
    }
}
