/*
 * Listens to a fan-club post list for taps on child views, load-more requests and pull-to-refresh.
 * A child tap takes the FanClubPost at that position and acts according to the tapped view's id:
 * it opens the owner's profile, starts a vote coroutine in the fragment's shared view model, shows
 * a comment sheet, or acts on the post's live task according to its status. Load-more and refresh
 * both call the view model's refresh.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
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
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;

public final class FanClubPostListener implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener {
    public final FanClubPostsFragment fragment;

    public FanClubPostListener(FanClubPostsFragment postsFragment) {
        this.fragment = postsFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // getClass() on the item throws NullPointerException if the adapter has no item at this
        // position, before the cast can run.
        Object item = baseQuickAdapter.getItem(i);
        item.getClass();
        FanClubPost post = (FanClubPost) item;
        String str = null;
        String url = str;
        // Head taps open the podcaster center with the owner's id and id tag; a post without an
        // owner profile does nothing.
        if (view.getId() == R.id.ivHead) {
            Logger.debug("clicked head");
            if (post.getOwnerProfile() != null) {
                FragmentActivity requireActivity = this.fragment.requireActivity();
                UserProfile ownerProfile = post.getOwnerProfile();
                ownerProfile.getClass();
                int id = ownerProfile.getId();
                UserProfile ownerProfile2 = post.getOwnerProfile();
                ownerProfile2.getClass();
                PodcasterCenterActivity.start(requireActivity, id, ownerProfile2.getId_tag());
                return;
            }
            return;
        }
        String status = null;
        if (view.getId() == R.id.layerVoteUp) {
            Logger.debug("clicked vote up");
            SharedViewModel postsViewModel = this.fragment.getPostsViewModel();
            // The flag passed is true when the post's id is not in the view model's selection and
            // false when it is, so the lambda receives the opposite of the post's current
            // membership.
            TaskUtils.launchCoroutineDefault$default(ViewModelKt.getViewModelScope(postsViewModel), null, null, new PostActionSuspendLambda(postsViewModel, !ListUtils.contains(postsViewModel.selection, post.getId()), post, null, 5), 3);
        } else if (view.getId() == R.id.layerComment) {
            Logger.debug(StringFormatter2.concat("clicked comment: post id = ", post.getId()));
            // The comment sheet gets the whole post as a parcelable under "live_post" plus
            // from_following set to true, and is shown in the fragment's child fragment manager.
            FanClubCommentsFragment fanClubCommentsFragment = new FanClubCommentsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("live_post", post);
            bundle.putBoolean("from_following", true);
            fanClubCommentsFragment.setArguments(bundle);
            fanClubCommentsFragment.show(this.fragment.getChildFragmentManager(), "comment_fragment_tag");
        } else if (view.getId() == R.id.btnLiveCard) {
            Logger.debug("btn live card is clicked.");
            LiveTask liveTask = post.getLiveTask();
            // A post without a live task leaves status null, which skips the switch and does
            // nothing.
            if (liveTask != null) {
                status = liveTask.getStatus();
            }
            if (status != null) {
                // Switching on hashCode only narrows the choice; each case still checks equals, so
                // a colliding unknown status returns without acting.
                switch (status.hashCode()) {
                    case -697920873:
                        if (status.equals("schedule")) {
                            new LiveItemDetailsDialog(this.fragment.requireActivity()).show(post.getLiveTask());
                            return;
                        }
                        return;
                    case -673660814:
                        if (status.equals("finished")) {
                            LiveTask liveTask2 = post.getLiveTask();
                            // A finished live opens a web view titled with live_replay only when
                            // the replay URL is non-empty; otherwise the tap is ignored.
                            if (!TextUtils.isEmpty(liveTask2 != null ? liveTask2.getReplayWebViewUrl() : null)) {
                                Context requireContext = this.fragment.requireContext();
                                requireContext.getClass();
                                int titleRes = R.string.live_replay;
                                LiveTask liveTask3 = post.getLiveTask();
                                if (liveTask3 != null) {
                                    url = liveTask3.getReplayWebViewUrl();
                                }
                                AbstractAppUtils.openWebView(requireContext, titleRes, url);
                                return;
                            }
                            return;
                        }
                        return;
                    case 3322092:
                        if (status.equals("live")) {
                            int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
                            FragmentActivity requireActivity2 = this.fragment.requireActivity();
                            LiveTask liveTask4 = post.getLiveTask();
                            // A missing live task gives null for both the live task id and the
                            // channel id, and they are passed on as they are.
                            String liveTaskId = liveTask4 != null ? liveTask4.getLiveTaskId() : null;
                            LiveTask liveTask5 = post.getLiveTask();
                            if (liveTask5 != null) {
                                str = liveTask5.getChannelId();
                            }
                            LiveRoomLauncher.openLiveRoomSimple(requireActivity2, null, liveTaskId, str, false);
                            return;
                        }
                        return;
                    case 1550463001:
                        // A deleted status, like any status not matched above, leads to no action.
                        status.equals("deleted");
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public final void onLoadMoreRequested() {
        // Load-more passes false and pull-to-refresh passes true to the same refresh method, which
        // is what tells the two requests apart.
        this.fragment.getPostsViewModel().refresh(false);
    }

    @Override
    public final void onRefresh() {
        this.fragment.getPostsViewModel().refresh(true);
    }
}
