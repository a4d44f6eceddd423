/*
 * Loads and shows one user's public profile and lets the signed-in user follow, unfollow or block
 * that user. onCreate reads user_id and id_tag, wires the views, then redraws a profile the view
 * model already holds or calls loadProfile. loadProfile fetches the profile and works out the
 * follow state on an io thread, storing isFollowing in the view model. showProfile then fills the
 * views on the main thread and keeps the info in userData. toggleFollow needs userData and flips
 * viewModel.isFollowing only after the server accepts, then posts a FollowUserEvent.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.FollowedUserListResult;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.ActivityPodcasterCenterBinding;
import unnamed.ApiClient;
import unnamed.AppUtils2;
import unnamed.BaseActivity;
import unnamed.CompletionAction;
import unnamed.DialogClickHandler;
import unnamed.FollowUserEvent;
import unnamed.ImageLoader2;
import unnamed.Logger4;
import unnamed.MediaUtils;
import unnamed.PreferenceHelper;
import unnamed.UserProfileCache;
import unnamed.UserProfileViewModel;

/**
 * A user's public page (S9): photo, nickname, listening level, bio, follower and following counts
 * (each opens FollowedUsersListActivity), follow/unfollow the user, block the user (DialogClickHandler
 * 14 keeps the flag and goes home), and the user's podcasts (a row opens the podcast page). The
 * profile comes from users/{id}/profile; the view model keeps it across re-creation.
 */
public class PodcasterCenterActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1303;
    /** The bottom-sheet state the menus open in (expanded). */
    public static final int STATE = 3;

    public ActivityPodcasterCenterBinding mBinding;
    public UserProfileViewModel viewModel;
    public UserProfileInfo userData;

    private int userId;
    private String idTag;
    private PodcastAdapter podcastAdapter;

    /**
     * A null context starts nothing; the two extras are the ones onCreate reads back.
     */
    public static void start(Context context, int userId, String idTag) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PodcasterCenterActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("id_tag", idTag);
        context.startActivity(intent);
    }

    public static void launch(Context context, int userId, String idTag) {
        start(context, userId, idTag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getIntExtra("user_id", 0);
        idTag = getIntent().getStringExtra("id_tag");
        viewModel = new ViewModelProvider(this).get(UserProfileViewModel.class);

        mBinding = ActivityPodcasterCenterBinding.inflate(getLayoutInflater());
        addContentView(mBinding.getRoot());
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.profile);
        titleBar.setListener(TitleBar.simpleListener(this, true));

        podcastAdapter = new PodcastAdapter();
        mBinding.rvProfile.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvProfile.setAdapter(podcastAdapter);
        // A tap on a position with no podcast item does nothing.
        podcastAdapter.setOnItemClickListener((adapter, view, position) -> {
            Podcast podcast = podcastAdapter.getItem(position);
            if (podcast != null) {
                PreferenceHelper.startPodcastActivity(this, podcast.getId(), podcast.getIdTag());
            }
        });
        // The followers count passes 1 and the following count passes 0, the same numbers
        // FollowedUsersListActivity reads as its type.
        mBinding.tvFollowersCount.setOnClickListener(v -> MediaUtils.openFollowedUsersList(this, 1, userId, idTag));
        mBinding.tvFollowingCount.setOnClickListener(v -> MediaUtils.openFollowedUsersList(this, 0, userId, idTag));
        mBinding.btnFollow.setOnClickListener(v -> toggleFollow());
        // Blocking asks first: only Yes runs DialogClickHandler kind 14, and No just closes the
        // dialog.
        mBinding.btnBlock.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.sure_to_block_user)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, new DialogClickHandler(this, 14))
                .show());

        // A profile already in the view model is drawn straight away with its stored isFollowing,
        // and no request is sent.
        if (viewModel.userProfileInfo != null) {
            showProfile(viewModel.userProfileInfo);
        } else {
            loadProfile();
        }
    }

    private void loadProfile() {
        // In this file only showProfile hides the loading view; both failure paths run
        // CompletionAction kind 4 and show a toast instead.
        mBinding.loadingView.setVisibility(View.VISIBLE);
        // The own id is read on the main thread, before the background work starts.
        int myId = myUserId();
        addDisposable(Observable.fromCallable(() -> {
                    // execute() blocks, which is why the whole lookup runs inside fromCallable on
                    // Schedulers.io; body() is null for an unsuccessful HTTP response.
                    UserProfileInfo info = ApiClient.getService().requestUserProfile(userId, idTag).execute().body();
                    // Whether the signed-in user follows this one: is the signed-in user among the followers,
                    // read a page of 1000 at a time while the server has more.
                    boolean following = false;
                    // There is no lookup when nobody is signed in (myId 0) or the page is the
                    // user's own, so following stays false.
                    boolean more = myId != 0 && myId != userId;
                    // Paging stops at the first match, at an empty or missing page, or when
                    // hasMore is false. Example: with 2,500 followers and the signed-in user at
                    // position 1,800, requests go out for offsets 0 and 1000 and then stop.
                    for (int offset = 0; more && !following; offset += 1000) {
                        FollowedUserListResult followers = ApiClient.getService().reqFollowerUsers(userId, idTag, offset, 1000).execute().body();
                        more = followers != null && followers.getUsers() != null && !followers.getUsers().isEmpty() && followers.getHasMore();
                        if (followers != null && followers.getUsers() != null) {
                            for (UserProfile follower : followers.getUsers()) {
                                // The whole page is scanned even after a match, because the loop
                                // checks following only between pages.
                                following |= follower.getId() == myId;
                            }
                        }
                    }
                    // This is written on the io thread before the profile is delivered, so
                    // showFollowState in showProfile reads it. It is set even when the profile
                    // request itself failed.
                    viewModel.isFollowing = following;
                    return info;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    new CompletionAction(this, 4).onCompletion();
                    // A missing body, a server error text or a missing user_profile all end here.
                    // The server text is shown when present, the generic network message
                    // otherwise, and nothing is stored in the view model.
                    if (info == null || info.getError() != null || info.getUser_profile() == null) {
                        AppUtils2.showToast(info != null && info.getError() != null ? info.getError() : getString(R.string.network_error_try_again), this);
                        return;
                    }
                    // The profile is stored before drawing, so a re-created screen reuses it
                    // without another request.
                    viewModel.userProfileInfo = info;
                    showProfile(info);
                }, error -> {
                    Logger4.error("error: %s", error);
                    new CompletionAction(this, 4).onCompletion();
                    AppUtils2.showToast(getString(R.string.network_error_try_again), this);
                }));
    }

    private void showProfile(UserProfileInfo info) {
        userData = info;
        mBinding.loadingView.setVisibility(View.GONE);
        UserProfile profile = info.getUser_profile();
        titleBar.setTitle(profile.getNickname());
        mBinding.tvUserNick.setText(profile.getNickname());
        mBinding.tvBio.setText(profile.getBio());
        ImageLoader2.loadImage(this, profile.getPhoto(), mBinding.ivUserHead);
        mBinding.tvFollowersCount.setText(getString(R.string.followers_count_fmt, profile.getFollowersCount()));
        // A null following_count is shown as "0"; the followers count is passed on as it is.
        mBinding.tvFollowingCount.setText(getString(R.string.following_count_fmt, profile.getFollowing_count() == null ? "0" : profile.getFollowing_count()));
        // Integer division by 3600 rounds down to whole hours. Example: 359,999 gives 99 (novice),
        // and 360,000 gives 100 (professional).
        showLevel(profile.getTotalListenLength() / 3600);
        // The own page has nothing to follow or block.
        boolean own = profile.getId() == myUserId();
        mBinding.btnFollow.setVisibility(own ? View.GONE : View.VISIBLE);
        mBinding.btnBlock.setVisibility(own ? View.GONE : View.VISIBLE);
        showFollowState();
        // A null podcast list becomes an empty one, so the adapter drops any earlier rows.
        podcastAdapter.setNewData(info.getPodcasts() == null ? new ArrayList<>() : info.getPodcasts());
    }

    /** The listening level by hours: under 25, 100, 250, 500, and beyond. */
    private void showLevel(long hours) {
        int text;
        int icon;
        // Each bound is exclusive: exactly 25 hours is novice rather than newbie, and 500 or more
        // reaches the last branch.
        if (hours < 25) {
            text = R.string.level_newbie;
            icon = R.mipmap.listening_level_newbie;
        } else if (hours < 100) {
            text = R.string.level_novice;
            icon = R.mipmap.listening_level_novice;
        } else if (hours < 250) {
            text = R.string.level_professional;
            icon = R.mipmap.listening_level_professional;
        } else if (hours < 500) {
            text = R.string.level_scholar;
            icon = R.mipmap.listening_level_scholar;
        } else {
            text = R.string.level_mater;
            icon = R.mipmap.listening_level_master;
        }
        mBinding.tvListeningLevel.setText(text);
        mBinding.ivListeningLevelIcon.setImageResource(icon);
    }

    /** The signed-in user's id, from the stored own profile (0 when none is stored). */
    private static int myUserId() {
        UserProfileInfo mine = UserProfileCache.getUserProfile();
        // Either a missing cached info or a missing user_profile gives 0, which loadProfile treats
        // as nobody signed in.
        return mine != null && mine.getUser_profile() != null ? mine.getUser_profile().getId() : 0;
    }

    private void showFollowState() {
        mBinding.btnFollow.setText(viewModel.isFollowing ? R.string.following : R.string.follow);
    }

    /** users/followUser or users/unfollowUser; on success the new state is posted for the lists. */
    private void toggleFollow() {
        // Nothing happens before a profile has been shown.
        if (userData == null) {
            return;
        }
        // The target state comes from the view model, not from the button text. The button stays
        // disabled until an answer arrives, so a second tap cannot send a second request.
        boolean follow = !viewModel.isFollowing;
        mBinding.btnFollow.setEnabled(false);
        addDisposable(Observable.fromCallable(() -> {
                    CommonBean result = follow
                            ? ApiClient.getService().followUser(userId, idTag).execute().body()
                            : ApiClient.getService().unfollowUser(userId, idTag).execute().body();
                    // A null body is replaced by a CommonBean built from the network error text,
                    // so the subscriber never receives null.
                    return result != null ? result : new CommonBean(getString(R.string.network_error_try_again));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The button is re-enabled on every outcome: success, a server error or a
                    // failed request.
                    mBinding.btnFollow.setEnabled(true);
                    if (result.getError() != null) {
                        AppUtils2.showToast(result.getError(), this);
                        return;
                    }
                    // The state flips only after the server accepts. FollowedUsersListActivity
                    // subscribes to FollowUserEvent, which carries the new state and this user's
                    // id.
                    viewModel.isFollowing = follow;
                    showFollowState();
                    EventBus.getDefault().post(new FollowUserEvent(follow, userId));
                }, error -> {
                    mBinding.btnFollow.setEnabled(true);
                    AppUtils2.showToast(getString(R.string.network_error_try_again), this);
                }));
    }

    /** The user's podcasts: logo, title and author. */
    private class PodcastAdapter extends BaseQuickAdapter<Podcast, BaseViewHolder> {
        PodcastAdapter() {
            super(R.layout.podcaster_center_podcast_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, Podcast item) {
            helper.setText(R.id.tv_podcast_title, item.getTitle());
            helper.setText(R.id.tv_podcaster, item.getAuthor());
            ImageLoader2.loadImage(PodcasterCenterActivity.this, item.getLogo(), (ImageView) helper.getView(R.id.iv_pdc_logo));
        }
    }
}
