/*
 * Handles paging, pull-to-refresh and taps on views inside a post row, all on behalf of one
 * GlobalFanClubPostsActivity. Load-more and refresh both call the activity's view model loadPosts,
 * differing only in the boolean passed. Child taps are routed by the tapped view's id. The avatar
 * opens PodcasterCenterActivity. The vote area runs an invoker at once when the post's channel is
 * in the view model's channelIds set, and otherwise launches a coroutine task. The comment area
 * shows a comments fragment, and the live card acts on the live task's status.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.ArraySet;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.fanclub.GlobalFanClubPostsActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;

public final class GlobalFanClubPostsListener implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Every navigation, dialog and view-model call made by this listener goes through this
     * activity.
     */
    public final GlobalFanClubPostsActivity activity;

    public GlobalFanClubPostsListener(final GlobalFanClubPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, int n) {
        final int postsFlag = GlobalFanClubPostsActivity.DEFAULT_FLAG;
        // The post is fetched at the tapped position before n is reused to hold the tapped view's
        // id.
        final FanClubPost fanClubPost = (FanClubPost)adapter.getItem(n);
        n = view.getId();
        final GlobalFanClubPostsActivity activity = this.activity;
        if (n == R.id.ivHead) {
            Logger4.d("clicked head");
            // With no owner profile the tap does nothing and control reaches the final return.
            if (fanClubPost.getOwnerProfile() != null) {
                PodcasterCenterActivity.start(activity, fanClubPost.getOwnerProfile().getId(), fanClubPost.getOwnerProfile().getId_tag());
                return;
            }
        }
        else if (n == R.id.layerVoteUp) {
            Logger4.d("clicked vote up");
            // The invoker is built before the membership check so the same one is either run
            // directly or handed to the task's function below.
            final DelegatingInvoker delegatingInvoker = new DelegatingInvoker(6, activity, fanClubPost);
            final String channelId = fanClubPost.getChannelId();
            // A post with no channel id does nothing when its vote area is tapped.
            if (channelId != null) {
                // already a member of this channel: vote right away
                if (((ArraySet)activity.getViewModel().channelIds.getValue()).contains(channelId)) {
                    delegatingInvoker.invoke();
                    return;
                }
                // Otherwise a PodcastTaskContinuation carrying the channel id and a
                // MultiCaseFunction wrapping the invoker is launched on the view model's scope, so
                // it is cancelled if that view model is cleared.
                final FanClubPostsViewModel viewModel = activity.getViewModel();
                final MultiCaseFunction multiCaseFunction = new MultiCaseFunction(delegatingInvoker, fanClubPost, 4, activity);
                PodcastTaskContinuation task = new PodcastTaskContinuation(viewModel, multiCaseFunction, channelId, null, 17);
                TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, task, 3);
                return;
            }
        }
        else if (n == R.id.layerComment) {
            Logger4.d(StringFormatter2.concat("clicked comment: post id = ", fanClubPost.getId(),
                    ", post channel id = ", fanClubPost.getChannelId()));
            final FanClubCommentsFragment fanClubCommentsFragment = new FanClubCommentsFragment();
            final Bundle bundle = new Bundle();
            // The comments fragment receives the post under live_post, with from_following set to
            // false.
            bundle.putParcelable("live_post", fanClubPost);
            bundle.putBoolean("from_following", false);
            fanClubCommentsFragment.setArguments(bundle);
            fanClubCommentsFragment.show(activity.getSupportFragmentManager(), "comment_fragment_tag");
            return;
        }
        else {
            if (n == R.id.btnLiveCard) {
                Logger4.d("btn live card is clicked.");
                final LiveTask liveTask = fanClubPost.getLiveTask();
                String status;
                // Each live-task access is null-guarded, so a post without a live task leaves
                // status null and the switch below is skipped.
                if (liveTask != null) {
                    status = liveTask.getStatus();
                }
                else {
                    status = null;
                }
                if (status != null) {
                    // Matches on the hash first and then confirms with equals, so a different
                    // string with the same hash does not match; a status matching no case does
                    // nothing.
                    switch (status.hashCode()) {
                        case 1550463001: {
                            // A deleted live task takes no action; the result of equals is not
                            // used.
                            status.equals("deleted");
                            break;
                        }
                        case 3322092: {
                            if (status.equals("live")) {
                                final int liveFlag = LiveAudioActivity.DEFAULT_VALUE;
                                final LiveTask liveTask2 = fanClubPost.getLiveTask();
                                String liveTaskId;
                                if (liveTask2 != null) {
                                    liveTaskId = liveTask2.getLiveTaskId();
                                }
                                else {
                                    liveTaskId = null;
                                }
                                final LiveTask liveTask3 = fanClubPost.getLiveTask();
                                String channelId2;
                                if (liveTask3 != null) {
                                    channelId2 = liveTask3.getChannelId();
                                }
                                else {
                                    channelId2 = null;
                                }
                                // The task id and channel id are each read null-safely and passed
                                // on as found, null included.
                                LiveRoomLauncher.openLiveRoomSimple(activity, null, liveTaskId, channelId2, false);
                            }
                            break;
                        }
                        case -673660814: {
                            if (status.equals("finished")) {
                                final LiveTask liveTask4 = fanClubPost.getLiveTask();
                                String replayWebViewUrl;
                                if (liveTask4 != null) {
                                    replayWebViewUrl = liveTask4.getReplayWebViewUrl();
                                }
                                else {
                                    replayWebViewUrl = null;
                                }
                                // The replay page opens only for a non-empty URL; a finished task
                                // without one does nothing.
                                if (!TextUtils.isEmpty((CharSequence)replayWebViewUrl)) {
                                    final int webViewFlag = CommonWebViewActivity.DEFAULT_FLAG;
                                    final LiveTask liveTask5 = fanClubPost.getLiveTask();
                                    AbstractAppUtils.openWebView(activity, R.string.live_replay, (liveTask5 != null) ? liveTask5.getReplayWebViewUrl() : null);
                                    return;
                                }
                                break;
                            }
                            break;
                        }
                        case -697920873: {
                            if (status.equals("schedule")) {
                                // A scheduled task shows its live task in a details dialog instead
                                // of opening a screen.
                                new LiveItemDetailsDialog(activity).show(fanClubPost.getLiveTask());
                                break;
                            }
                            break;
                        }
                    }
                }
            }
            return;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        final int postsFlag = GlobalFanClubPostsActivity.DEFAULT_FLAG;
        // Passes false here, while onRefresh passes true; that flag is the only difference between
        // the two paths.
        this.activity.getViewModel().loadPosts(false);
    }

    @Override
    public void onRefresh() {
        final int postsFlag = GlobalFanClubPostsActivity.DEFAULT_FLAG;
        this.activity.getViewModel().loadPosts(true);
    }
}
