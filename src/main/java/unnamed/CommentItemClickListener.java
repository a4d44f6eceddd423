/*
 * Handles a fragment's comment list: pull-to-refresh reloads comments, and taps on an item's child
 * views are routed by view id. The avatar opens the author's profile, the praise layer toggles a
 * like, the comment layer opens a per-comment action menu, and the episode layer starts playback.
 * All state comes from the fragment's fields (adapter, viewModel, binding, retryListener) and from
 * the view model's lists and caches. Writes go back only to the fragment's replyTarget and
 * popupWindow and to the view model's like state and disposables.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.CommentV2;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;

import java.util.ArrayList;
import java.util.List;

public final class CommentItemClickListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    public final CommentSubFragment fragment;

    public CommentItemClickListener(CommentSubFragment commentSubFragment) {
        fragment = commentSubFragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadComments(0);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        BaseQuickAdapter baseQuickAdapter = fragment.adapter;
        if (baseQuickAdapter == null) {
            // The Kotlin intrinsic throws UninitializedPropertyAccessException naming the field,
            // so a tap arriving before the fragment sets it fails at once; the throw null after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // A null item at this position ends handling with no action.
        CommentV2 commentV2 = (CommentV2) baseQuickAdapter.getItem(i);
        if (commentV2 != null) {
            int id2 = view.getId();
            if (id2 == R.id.iv_user_head) {
                UserProfileViewModel userProfileViewModel = fragment.viewModel;
                if (userProfileViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The author comes from the view model's cache by user id; if it is absent the tap
                // does nothing, otherwise the profile page opens with the profile's id and id tag.
                final UserProfile userProfile = userProfileViewModel.getUserProfile(commentV2.getUserId());
                if (userProfile != null) {
                    PodcasterCenterActivity.start(fragment.getContext(), userProfile.getId(), userProfile.getId_tag());
                }
            } else if (id2 == R.id.layer_praise) {
                UserProfileViewModel userProfileViewModel = fragment.viewModel;
                if (userProfileViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Likes are applied optimistically: local state and counts change before the
                // request is sent, and the result is handled by the callback rather than here.
                MutableLiveData likeChangedPosition = userProfileViewModel.likeChangedPosition;
                Application application = userProfileViewModel.application;
                LiveData likedCommentIds = userProfileViewModel.likedCommentIds;
                String commentId = commentV2.getId();
                ArrayList comments = userProfileViewModel.comments;
                List likedIds = (List) likedCommentIds.getValue();
                // With no liked-id list loaded, the tap is ignored; otherwise membership of the
                // comment id picks unlike or like.
                if (likedIds != null) {
                    if (CollectionExtensions.containsItem(likedIds, commentId)) {
                        // Already liked: withdraw the like
                        if (NetworkUtils.isNetworkAvailable(application) && commentId != null) {
                            List currentIds = (List) likedCommentIds.getValue();
                            if (currentIds != null) {
                                // The LiveData's list is edited in place, not replaced, so the
                                // store saves the edited list and the change is signalled only
                                // through likeChangedPosition.
                                currentIds.remove(commentId);
                            }
                            userProfileViewModel.getLikeStore().saveLikedIds((List) likedCommentIds.getValue());
                            Integer position = null;
                            // Finds the first comment with this id and lowers its count; e.g. a
                            // count of 5 at index 3 becomes 4 and position becomes 3. A match with
                            // a null count stops the search with position still null, as does no
                            // match.
                            for (int index = 0; index < comments.size(); index++) {
                                CommentV2 comment = (CommentV2) comments.get(index);
                                if (commentId.equals(comment.getId())) {
                                    if (comment.getLikeCount() != null) {
                                        comment.setLikeCount(comment.getLikeCount().intValue() - 1);
                                        position = index;
                                    }
                                    break;
                                }
                            }
                            // Publishes the index of the row whose count changed, or null when
                            // none did.
                            likeChangedPosition.setValue(position);
                            RxStream<CommonBean> request = ApiClient.getApi().unlikeOneComment(commentId, "");
                            // The request runs on the background scheduler, its result arrives on
                            // the Android main thread, and the subscription is registered with the
                            // view model.
                            RxStream scheduled = request.subscribeOn(SchedulerProvider.getInstance().background).observeOn(AndroidSchedulers.mainThread());
                            userProfileViewModel.addDisposable(RxStream.subscribeWith(new ResultObserver(new ViewModelCallback(userProfileViewModel, 15), application), scheduled));
                        }
                    } else if (NetworkUtils.isNetworkAvailable(application) && commentId != null) {
                        List currentIds = (List) likedCommentIds.getValue();
                        if (currentIds != null) {
                            // Mirrors the unlike branch: the id is added in place and saved, and
                            // the matching comment's count rises by one, e.g. 5 to 6.
                            currentIds.add(commentId);
                        }
                        userProfileViewModel.getLikeStore().saveLikedIds((List) likedCommentIds.getValue());
                        Integer position = null;
                        for (int index = 0; index < comments.size(); index++) {
                            CommentV2 comment = (CommentV2) comments.get(index);
                            if (commentId.equals(comment.getId())) {
                                if (comment.getLikeCount() != null) {
                                    comment.setLikeCount(comment.getLikeCount().intValue() + 1);
                                    position = index;
                                }
                                break;
                            }
                        }
                        likeChangedPosition.setValue(position);
                        RxStream<CommonBean> request = ApiClient.getApi().likeOneComment(commentId, "");
                        RxStream scheduled = request.subscribeOn(SchedulerProvider.getInstance().background).observeOn(AndroidSchedulers.mainThread());
                        userProfileViewModel.addDisposable(RxStream.subscribeWith(new ResultObserver(new ViewModelAction(userProfileViewModel, 17), application), scheduled));
                    }
                }
            } else if (id2 == R.id.layer_comment) {
                // A fresh menu is inflated on each tap, and its four action items share the
                // fragment's retryListener.
                AudioEditBinding menuBinding = AudioEditBinding.inflate(fragment.getLayoutInflater());
                ((ListItemMenu) menuBinding.c).setOnClickListener(fragment.retryListener);
                ((ListItemMenu) menuBinding.f).setOnClickListener(fragment.retryListener);
                ((ListItemMenu) menuBinding.e).setOnClickListener(fragment.retryListener);
                ((ListItemMenu) menuBinding.d).setOnClickListener(fragment.retryListener);
                ((ListItemMenu) menuBinding.n).setVisibility(8);
                menuBinding.m.setVisibility(8);
                fragment.replyTarget = commentV2;
                UserProfileViewModel userProfileViewModel = fragment.viewModel;
                if (userProfileViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                UserProfile userProfile;
                UserProfileInfo userProfileInfo = userProfileViewModel.userProfileInfo;
                if (userProfileInfo != null) {
                    userProfile = userProfileInfo.getUser_profile();
                } else {
                    userProfile = null;
                }
                // True when the view model's profile id equals the comment's user id; areEqual
                // treats two nulls as equal, so a missing profile matches a comment whose user id
                // is null.
                boolean equalsNullSafe = Intrinsics.areEqual(userProfile != null ? Integer.valueOf(userProfile.getId()) : null, commentV2.getUserId());
                // The delete entry and view l show when the selected items include "delete" or the
                // comment belongs to that profile; otherwise both are hidden.
                UserProfileViewModel userProfileViewModel2 = fragment.viewModel;
                if (userProfileViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (userProfileViewModel2.selectedItems.contains("delete") || equalsNullSafe) {
                    ((ListItemMenu) menuBinding.c).setVisibility(0);
                    ((View) menuBinding.l).setVisibility(0);
                } else {
                    ((ListItemMenu) menuBinding.c).setVisibility(8);
                    ((View) menuBinding.l).setVisibility(8);
                }
                // The block entry and view k show only when the selected items include "block".
                UserProfileViewModel userProfileViewModel3 = fragment.viewModel;
                if (userProfileViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (userProfileViewModel3.selectedItems.contains("block")) {
                    ((ListItemMenu) menuBinding.f).setVisibility(0);
                    menuBinding.k.setVisibility(0);
                } else {
                    ((ListItemMenu) menuBinding.f).setVisibility(8);
                    menuBinding.k.setVisibility(8);
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the menu spans the full width at
                // its natural height.
                PopupWindow popupWindow = new PopupWindow((LinearLayout) menuBinding.b, -1, -2);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setAnimationStyle(R.style.popwin_menu_anim);
                fragment.popupWindow = popupWindow;
                if (fragment.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Gravity 80 is BOTTOM, and the input layout only supplies the window, so the menu
                // sits at the bottom of that window with no offset.
                popupWindow.showAtLocation(fragment.binding.inputLayout, 80, 0, 0);
            } else if (id2 == R.id.layer_episode) {
                UserProfileViewModel userProfileViewModel = fragment.viewModel;
                if (userProfileViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Playback starts only for episodes found in the view model's podcast cache under
                // the comment's episode id.
                Episode episode = (Episode) userProfileViewModel.podcastCache.get(commentV2.getEpisodeId());
                if (episode != null) {
                    LazyValue lazyValue = MediaPlaybackManager.dispatcher;
                    FragmentActivity requireActivity = fragment.requireActivity();
                    requireActivity.getClass();
                    String id = episode.getId();
                    // These getClass() calls are null checks: a null activity, id or id tag throws
                    // NullPointerException before playback launches.
                    id.getClass();
                    String idTag = episode.getIdTag();
                    idTag.getClass();
                    MediaPlaybackManager.launchPlayback(requireActivity, id, idTag, null, false);
                }
            }
        }
    }
}
