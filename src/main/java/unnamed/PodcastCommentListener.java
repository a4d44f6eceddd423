/*
 * Wires a comment-list screen's events to its activity: it receives the signed-in user's profile
 * from an Rx stream, reacts to taps on parts of a comment row, and reloads on pull-to-refresh.
 * Taps read and change state the activity owns, including its comments list, adapter, view model
 * caches, liked-comment ids and pending menu dialog. Liking and unliking first update the local
 * count and the stored id list. They then send the request on an IO scheduler and deliver its
 * result on the main thread.
 */
package unnamed;

import android.view.WindowManager;
import rx.Observable;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PodcastCommentListener implements Action1, BaseQuickAdapter.OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final PodcastCommentActivity activity;

    public PodcastCommentListener(PodcastCommentActivity podcastCommentActivity) {
        this.activity = podcastCommentActivity;
    }

    @Override
    public void call(Object obj) {
        // A null profile is ignored, so earlier profile data stays in place. A non-null one is
        // stored on both the activity and its view model, which read it separately.
        UserProfileInfo userProfileInfo = (UserProfileInfo) obj;
        int i = PodcastCommentActivity.DEFAULT_FLAG;
        if (userProfileInfo != null) {
            PodcastCommentActivity podcastCommentActivity = this.activity;
            podcastCommentActivity.userProfileInfo = userProfileInfo;
            podcastCommentActivity.viewModel.userProfileInfo = userProfileInfo;
        }
    }

    /**
     * Calls UserProfileCache.fetchUserProfile and returns its result; the getClass call on
     * pageCounter throws NullPointerException first if that field is null.
     */
    public Object loadUserProfile(Object obj) {
        String str = (String) obj;
        int i = PodcastCommentActivity.DEFAULT_FLAG;
        this.activity.pageCounter.getClass();
        return UserProfileCache.fetchUserProfile(0, "", false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        int i2 = PodcastCommentActivity.DEFAULT_FLAG;
        PodcastCommentActivity podcastCommentActivity = this.activity;
        // The clicked position is looked up in the adapter, and a null item ends handling with no
        // effect.
        CommentV2 commentV2 = podcastCommentActivity.commentAdapter.getItem(i);
        if (commentV2 != null) {
            int id = view.getId();
            if (id == R.id.iv_user_head) {
                // The avatar opens the commenter's podcaster page only when the view model returns
                // a profile for that user id; otherwise the tap does nothing.
                UserProfile h = podcastCommentActivity.viewModel.getUserProfile(commentV2.getUserId());
                if (h != null) {
                    PodcasterCenterActivity.start(podcastCommentActivity, h.getId(), h.getId_tag());
                    return;
                }
            } else {
                if (id == R.id.layer_praise) {
                    String id2 = commentV2.getId();
                    ArrayList arrayList = podcastCommentActivity.comments;
                    CommentActions likeStore = podcastCommentActivity.commentsLoader;
                    // Nothing happens for a signed-out user beyond what ensureLoggedIn itself
                    // does.
                    if (AppUtils2.ensureLoggedIn(podcastCommentActivity)) {
                        // The view model's podcastList holds liked comment ids, and a comment
                        // counts as liked when its id is in it. A null list also takes this unlike
                        // branch, which then skips the local update and only sends the unlike
                        // request.
                        if (podcastCommentActivity.viewModel.podcastList.getValue() == null || ((List) podcastCommentActivity.viewModel.podcastList.getValue()).contains(id2)) {
                            List list = (List) podcastCommentActivity.viewModel.podcastList.getValue();
                            if (list != null) {
                                list.remove(id2);
                                likeStore.getClass();
                                CommentActions.saveLikedCommentIds(list);
                                // Only the first comment with a matching id is updated. Its count
                                // drops by one and is clamped at zero, so 3 becomes 2 and 0 stays
                                // 0; a null count is left as it is.
                                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                                    CommentV2 commentV22 = (CommentV2) arrayList.get(i3);
                                    if (commentV22 != null && id2.equals(commentV22.getId())) {
                                        if (commentV22.getLikeCount() != null) {
                                            int likeCount = commentV22.getLikeCount().intValue() - 1;
                                            if (likeCount < 0) {
                                                likeCount = 0;
                                            }
                                            commentV22.setLikeCount(likeCount);
                                            podcastCommentActivity.commentAdapter.notifyItemChanged(i3);
                                        }
                                        break;
                                    }
                                }
                            }
                            // The request goes out after the local change. Its result is handled
                            // by UnlikeCommentCallback through ErrorConsumer, and the subscription
                            // is registered through the activity's addDisposable.
                            Observable<CommonBean> unlikeOneComment = ApiClient.getService().unlikeOneComment(id2, "");
                            unlikeOneComment.getClass();
                            Observable g = unlikeOneComment.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
                            podcastCommentActivity.addDisposable(g.subscribe(new ErrorConsumer(new UnlikeCommentCallback(podcastCommentActivity), podcastCommentActivity)));
                            return;
                        } else if (AppUtils2.ensureLoggedIn(podcastCommentActivity)) {
                            List list2 = (List) podcastCommentActivity.viewModel.podcastList.getValue();
                            if (list2 != null) {
                                list2.add(id2);
                                likeStore.getClass();
                                CommentActions.saveLikedCommentIds(list2);
                                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                                    CommentV2 commentV23 = (CommentV2) arrayList.get(i4);
                                    if (commentV23 != null && id2.equals(commentV23.getId())) {
                                        if (commentV23.getLikeCount() != null) {
                                            commentV23.setLikeCount(commentV23.getLikeCount().intValue() + 1);
                                            podcastCommentActivity.commentAdapter.notifyItemChanged(i4);
                                        }
                                        break;
                                    }
                                }
                            }
                            Observable<CommonBean> likeOneComment = ApiClient.getService().likeOneComment(id2, "");
                            likeOneComment.getClass();
                            Observable g = likeOneComment.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread());
                            podcastCommentActivity.addDisposable(g.subscribe(new ErrorConsumer(new LikeCommentCallback(podcastCommentActivity), podcastCommentActivity)));
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // Taps on any view other than the comment area, the episode area and the ones
                // handled above are ignored.
                if (id != R.id.layer_comment) {
                    // A tap on the episode area plays the episode found in podcastCache under the
                    // comment's episode id; if there is no entry the tap does nothing.
                    if (id == R.id.layer_episode) {
                        UserProfileViewModel userProfileViewModel = podcastCommentActivity.viewModel;
                        String episodeId = commentV2.getEpisodeId();
                        Episode episode = (Episode) userProfileViewModel.podcastCache.get(episodeId);
                        if (episode != null) {
                            MediaPlaybackManager.playEpisode(podcastCommentActivity, episode.getId(), episode.getIdTag());
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The comment area opens a bottom-sheet menu whose five items all share the
                // activity's menuClickListener. The tapped comment is kept in pendingReplyComment
                // for the action chosen from the menu.
                ArrayList arrayList2 = podcastCommentActivity.commentActions;
                CommentMenuBinding c = CommentMenuBinding.inflate(podcastCommentActivity.getLayoutInflater());
                View view2 = c.blockDivider;
                View view3 = c.deleteDivider;
                View view4 = c.replyItem;
                ClickHandler2 menuClickListener = podcastCommentActivity.menuClickListener;
                view4.setOnClickListener(menuClickListener);
                View view5 = c.deleteItem;
                view5.setOnClickListener(menuClickListener);
                View view6 = c.blockItem;
                view6.setOnClickListener(menuClickListener);
                c.reportItem.setOnClickListener(menuClickListener);
                c.cancelItem.setOnClickListener(menuClickListener);
                // The new dialog replaces whatever loadingJob held before, so the activity
                // references only the latest menu.
                podcastCommentActivity.loadingJob = new BottomSheetDialog(podcastCommentActivity);
                podcastCommentActivity.loadingJob.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                podcastCommentActivity.loadingJob.setContentView(c.root);
                podcastCommentActivity.pendingReplyComment = commentV2;
                UserProfileInfo userProfileInfo = podcastCommentActivity.userProfileInfo;
                // Own-comment check. It is true only when the signed-in profile is known, the view
                // model returns a profile for the commenter, the comment's user id is non-null,
                // and that id equals the signed-in user's id.
                boolean equals = (userProfileInfo == null || userProfileInfo.getUser_profile() == null || podcastCommentActivity.viewModel.getUserProfile(commentV2.getUserId()) == null || commentV2.getUserId() == null || podcastCommentActivity.userProfileInfo.getUser_profile().getId() != commentV2.getUserId().intValue()) ? false : true;
                // Delete and its divider show when the activity's commentActions include "delete"
                // or the comment is the user's own. Block and its divider depend only on "block"
                // being listed.
                if (arrayList2.contains("delete") || equals) {
                    view5.setVisibility(View.VISIBLE);
                    view3.setVisibility(View.VISIBLE);
                } else {
                    view5.setVisibility(View.GONE);
                    view3.setVisibility(View.GONE);
                }
                if (arrayList2.contains("block")) {
                    view6.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.VISIBLE);
                } else {
                    view6.setVisibility(View.GONE);
                    view2.setVisibility(View.GONE);
                }
                podcastCommentActivity.loadingJob.show();
            }
        }
    }

    @Override
    public void onRefresh() {
        int i = PodcastCommentActivity.DEFAULT_FLAG;
        // Pull-to-refresh reloads comments by calling loadComments with 0.
        this.activity.loadComments(0);
    }
}
