/*
 * Adapts one object to many callback interfaces (RxJava Action1, adapter item and child clicks,
 * window insets, Play services task completion, consent failure and several app callbacks) and
 * forwards each event to the object it was built with. Methods that switch on the branch cast the
 * target to the type that arm expects, and most treat the default arm as one more fixed type;
 * handleEpisode, onProgress, onComplete and onConsentInfoUpdateFailure ignore the branch and cast
 * directly. A target whose type does not match fails with ClassCastException. Child-click handling
 * runs inside a try that rethrows through sneakyThrow, so checked exceptions from media calls
 * escape undeclared.
 */
package unnamed;

import android.widget.Toast;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.FollowingFolder;
import com.elrinix.app.podcast.model.IntroOutroMusic;
import com.elrinix.app.podcast.model.LikeValue;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.FollowUsersList;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.customized.HotEpisodesGroup;
import com.elrinix.app.podcast.ui.customized.HotLivecastGroup;
import com.elrinix.app.podcast.ui.customized.ListItemMenu;
import com.elrinix.app.podcast.ui.ILikeActivity;
import com.elrinix.app.podcast.ui.home.follow.FoldersListActivity;
import com.elrinix.app.podcast.ui.home.follow.FollowingPdcFragment;
import com.elrinix.app.podcast.ui.home.follow.IncludeFolderPodcastsActivity;
import com.elrinix.app.podcast.ui.introoutros.IntroOutroListFragment;
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAdminManagementDialog;
import com.elrinix.app.podcast.ui.personalcenter.FansListActivity;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.playlist.IncludePodcastsActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import java.io.File;
import java.util.HashSet;
import java.util.List;

// Shared listener: the branch number picks which target type and behaviour is used.
public final class ListenerDispatcher implements Action1, BaseQuickAdapter.OnItemClickListener, OnApplyWindowInsetsListener, BaseQuickAdapter.OnItemChildClickListener, ResultCallback, ActivityResultHandler, EpisodeCallback, OnCompleteListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Selects the arm in call, onApplyWindowInsets, onItemChildClick, onItemClick and
     * callForResult; any unlisted number falls to that method's default arm.
     */
    public final int branch;
    /**
     * Receiver of every forwarded event. Its type is never checked when the object is built, only
     * by the cast in each method, so a target that does not suit the branch fails when the event
     * arrives.
     */
    public final Object target;

    public ListenerDispatcher(Object target, int branch) {
        this.branch = branch;
        this.target = target;
    }

    /**
     * Starts playback from whichever host the controller holds, trying the like screen first and
     * the play-history screen second; when both are null the episode is dropped. Both paths pass
     * the episode id, id tag and controller source to launchPlayback, with the last flag false.
     */
    @Override
    public final void handleEpisode(Episode episode) {
        EpisodeListController controller = (EpisodeListController) this.target;
        ILikeActivity likeActivity = controller.likeActivity;
        if (likeActivity != null) {
            LazyValue dispatcher = MediaPlaybackManager.dispatcher;
            MediaPlaybackManager.launchPlayback(likeActivity, episode.getId(), episode.getIdTag(), controller.getSource(), false);
            return;
        }
        PlayHistoryActivity playHistoryActivity = controller.playHistoryActivity;
        if (playHistoryActivity != null) {
            LazyValue dispatcher = MediaPlaybackManager.dispatcher;
            MediaPlaybackManager.launchPlayback(playHistoryActivity, episode.getId(), episode.getIdTag(), controller.getSource(), false);
        }
    }

    @Override
    public final void call(Object value) {
        int branch = this.branch;
        Object target = this.target;
        switch (branch) {
            // Error arm for the fans list: the value is cast to Throwable but only its arrival
            // matters, ending the pull-to-refresh spinner and the adapter's load-more state before
            // the timeout toast. An unset mBinding or mAdapter throws through Intrinsics instead
            // of going on.
            case 0:
                FansListActivity fansListActivity = (FansListActivity) target;
                Throwable error = (Throwable) value;
                FansBinding fansBinding = fansListActivity.mBinding;
                if (fansBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                fansBinding.swipeRefreshLayout.setRefreshing(false);
                BaseQuickAdapter baseQuickAdapter = fansListActivity.mAdapter;
                if (baseQuickAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                baseQuickAdapter.loadMoreComplete();
                AppUtils2.showToast(fansListActivity, Toast.LENGTH_SHORT, "Connection timeout");
                return;
            // Forwards a follow-users result; the value must be a FollowUsersList or the cast
            // fails.
            case 5:
                ((TaskCallback) target).call((FollowUsersList) value);
                return;
            // Hands the value to another dispatcher, whose own branch then decides what happens;
            // the value must be a Throwable here.
            case 6:
                ((ListenerDispatcher) target).call((Throwable) value);
                return;
            case 15:
                PlayNextAndEmailCallback playNextAndEmailCallback = (PlayNextAndEmailCallback) target;
                int flag = HotEpisodesGroup.defaultFlag;
                playNextAndEmailCallback.invoke(value);
                return;
            case 26:
                ((CallbackDispatcher) target).invoke(value);
                return;
            // Any branch other than 0, 5, 6, 15 and 26 lands here and must have a
            // LiveAudioCallback target.
            default:
                LiveAudioCallback liveAudioCallback = (LiveAudioCallback) target;
                int role = LiveAudioActivity.DEFAULT_VALUE;
                liveAudioCallback.invoke(value);
                return;
        }
    }

    /**
     * Only the second argument is used. It is narrowed to int, so values beyond the int range
     * wrap, and written to uploadProgress; the code, the extra value and the three strings are
     * ignored.
     */
    @Override
    public final void onProgress(int code, long value, long extraValue, String first, String second, String third) {
        EpisodeUploadViewModel viewModel = (EpisodeUploadViewModel) this.target;
        // LiveData.setValue must run on the main thread, so the update is posted to the main
        // looper; observers see it after this call returns, and rapid calls keep their order.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> viewModel.uploadProgress.setValue((int) value));
    }

    /**
     * Pushes the following screen's tab strip down by the system-bar top inset so it clears the
     * status-bar area.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int branch = this.branch;
        ViewGroup.LayoutParams layoutParams = null;
        Object target = this.target;
        switch (branch) {
            case 7:
                FollowingFragment followingFragment = (FollowingFragment) target;
                view.getClass();
                windowInsetsCompat.getClass();
                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                insets.getClass();
                ViewBindingHolder viewBindingHolder = followingFragment.binding;
                if (viewBindingHolder != null) {
                    layoutParams = ((TabLayout) viewBindingHolder.tertiaryView).getLayoutParams();
                }
                // With no binding the params stay null and this throws NullPointerException. The
                // cast assumes the tab strip sits in a RelativeLayout, and all four margins are
                // replaced: a top inset of 63 px gives margins 0, 63, 0, 0, overwriting any
                // margins from the layout.
                layoutParams.getClass();
                ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, insets.top, 0, 0);
                // The insets are returned unconsumed, so child views still receive them.
                return windowInsetsCompat;
            // Only kind 7 is set as an insets listener (the old guide screen's arm that stood here had no
            // builder).
            default:
                throw new IllegalStateException("no insets arm for kind " + branch);
        }
    }

    /**
     * Logs whether the fetched config changed anything, then marks the fetch as finished on both
     * the success and failure paths. postValue delivers the value on the main thread, whichever
     * thread this runs on.
     */
    @Override
    public final void onComplete(Task task) {
        task.getClass();
        RemoteConfigViewModel remoteConfigViewModel = (RemoteConfigViewModel) this.target;
        if (task.isSuccessful()) {
            // The task result is cast to Boolean before being joined into the log text.
            Logger4.debug(StringConcat.join("Remote config fetch success, updated: ", (Boolean) task.getResult()));
        } else {
            Logger4.debug("Remote config fetch failed");
        }
        remoteConfigViewModel.fetchingState.postValue(Boolean.TRUE);
    }

    /**
     * Turns the consent SDK error into the app's code-and-message pair and hands it to the target;
     * nothing here retries or logs.
     */
    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((ValueCallback) this.target).onValue(new StatusCodeMessage(formError.getErrorCode(), formError.getMessage()));
    }

    /**
     * Handles taps on child views inside list rows: branch 8 for the followed-podcasts list, 23
     * for the intro and outro music list, and every other branch for the like-value list.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The try lets checked exceptions, such as the IOException MediaPlayer.setDataSource can
        // throw in branch 23, pass through sneakyThrow unchanged even though this override cannot
        // declare them.
        try {
            int branch = this.branch;
            Object target = this.target;
            switch (branch) {
                case 8:
                    FollowingPdcFragment followingPdcFragment = (FollowingPdcFragment) target;
                    List list = followingPdcFragment.podcasts;
                    // A null list or a position outside it ends the call without doing anything.
                    if (list != null && position >= 0 && position < list.size()) {
                        if (view != null && view.getId() == R.id.iv_more_menu) {
                            View inflate = followingPdcFragment.getLayoutInflater().inflate(R.layout.following_list_item_more_menu_dialog, (ViewGroup) null, false);
                            // missingId is advanced before each lookup so that, if a view is
                            // absent, the report names the first one not found; for example, when
                            // cancel_menu is found but set_unfollow_menu is not, the report names
                            // set_unfollow_menu.
                            int missingId = R.id.cancel_menu;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancel_menu);
                            if (textView != null) {
                                missingId = R.id.set_unfollow_menu;
                                ListItemMenu listItemMenu = (ListItemMenu) ViewBindings.findChildViewById(inflate, R.id.set_unfollow_menu);
                                if (listItemMenu != null) {
                                    missingId = R.id.view_unfollow_divider;
                                    View divider = ViewBindings.findChildViewById(inflate, R.id.view_unfollow_divider);
                                    if (divider != null) {
                                        LinearLayout linearLayout = (LinearLayout) inflate;
                                        ListItemMenuBinding listItemMenuBinding = new ListItemMenuBinding(linearLayout, textView, listItemMenu, divider);
                                        listItemMenu.setOnClickListener(new MultiClickListener2(followingPdcFragment, position, 0));
                                        textView.setOnClickListener(new FollowingMenuClickListener(followingPdcFragment, 5));
                                        // A new dialog is created on every tap and stored in the
                                        // fragment's moreMenuDialog, replacing any earlier
                                        // reference; the calls below read it back from that field.
                                        BottomSheetDialog menuDialog = new BottomSheetDialog(followingPdcFragment.requireContext());
                                        followingPdcFragment.moreMenuDialog = menuDialog;
                                        menuDialog.setContentView(linearLayout);
                                        BottomSheetDialog createdDialog = followingPdcFragment.moreMenuDialog;
                                        createdDialog.getClass();
                                        createdDialog.setCanceledOnTouchOutside(true);
                                        Dialog showListenerDialog = followingPdcFragment.moreMenuDialog;
                                        showListenerDialog.getClass();
                                        showListenerDialog.setOnShowListener(new DialogShowListener2(listItemMenuBinding, 3));
                                        Dialog shownDialog = followingPdcFragment.moreMenuDialog;
                                        shownDialog.getClass();
                                        shownDialog.show();
                                        return;
                                    }
                                }
                            }
                            // Reached only when one of the three required views is absent; no menu
                            // is shown.
                            ErrorReporter.reportMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                            return;
                        }
                        // Tapping the row itself opens the podcast page for that position with its
                        // id and id tag and null for the three remaining arguments; taps on any
                        // other child view do nothing.
                        if (view != null && view.getId() == R.id.cl_following_item) {
                            Podcast podcast = (Podcast) list.get(position);
                            int requestCode = PodcastActivity.REQUEST_CODE;
                            Context requireContext = followingPdcFragment.requireContext();
                            requireContext.getClass();
                            PreferenceHelper.startPodcastActivityWithShare(requireContext, podcast.getId(), podcast.getIdTag(), null, null, null);
                            return;
                        }
                        return;
                    }
                    return;
                // The music is looked up by position and the fragment's musicType and may be null,
                // which the logging and every state check below allow for.
                case 23:
                    IntroOutroListFragment introOutroListFragment = (IntroOutroListFragment) target;
                    IntroOutroMusic music = introOutroListFragment.getViewModel().getMusic(position, introOutroListFragment.musicType);
                    StringBuilder sb = new StringBuilder("item clicked : ");
                    sb.append(position);
                    sb.append(", downloadState = ");
                    sb.append(music != null ? Integer.valueOf(music.getDownloadState()) : null);
                    Logger4.debug(sb.toString());
                    // Download-button transitions by download state: 0 starts a download; 2 with a
                    // non-empty file at its path becomes 3 and shows a success toast; 2 with the
                    // file missing or empty downloads again; 3 goes back to 2. Any other state, or
                    // a null music, is left as it is. For example, a state-2 item whose file has
                    // length 0 triggers a download, not the toast.
                    if (view.getId() == R.id.iv_download_btn) {
                        if (music != null && music.getDownloadState() == 0) {
                            introOutroListFragment.getViewModel().download(music);
                            return;
                        }
                        if (music != null && music.getDownloadState() == 2) {
                            File file = new File(music.getPath());
                            if (file.exists() && file.length() > 0) {
                                music.setDownloadState(3);
                                baseQuickAdapter.notifyItemChanged(position);
                                AppUtils2.toastResId(R.string.added_success, introOutroListFragment.requireContext());
                                return;
                            } else {
                                introOutroListFragment.getViewModel().download(music);
                                return;
                            }
                        } else {
                            if (music != null && music.getDownloadState() == 3) {
                                music.setDownloadState(2);
                                baseQuickAdapter.notifyItemChanged(position);
                                return;
                            }
                            return;
                        }
                    }
                    // The play button toggles a preview: tapping the item that is playing stops
                    // it, and any other tap switches playback to this item.
                    if (view.getId() == R.id.iv_pause_play) {
                        IntroOutroMusic selectedMusic = introOutroListFragment.getViewModel().getMusic(position, introOutroListFragment.musicType);
                        if (selectedMusic != null) {
                            BackgroundMusicViewModel viewModel = introOutroListFragment.getViewModel();
                            MutableLiveData playingState = viewModel.playingState;
                            Logger4.debug("play music = " + selectedMusic);
                            MutableLiveData playingId = viewModel.playingId;
                            // Both the id and the playing flag must match to count as a stop; an
                            // item whose id matches but whose flag is false starts playing again.
                            if (Intrinsics.areEqual(playingId.getValue(), selectedMusic.getId()) && Intrinsics.areEqual(playingState.getValue(), Boolean.TRUE)) {
                                viewModel.getMediaPlayer().stop();
                                playingId.setValue("");
                                playingState.setValue(Boolean.FALSE);
                                return;
                            }
                            // A state-2 item plays from its local path; every other state plays
                            // from getFile.
                            String path = selectedMusic.getDownloadState() == 2 ? selectedMusic.getPath() : selectedMusic.getFile();
                            Logger4.debug(StringFormatter2.concat("player datasource = ", path));
                            // reset returns the shared MediaPlayer to its idle state, which
                            // setDataSource requires once the player has been used; without it,
                            // switching tracks would throw IllegalStateException.
                            viewModel.getMediaPlayer().reset();
                            viewModel.getMediaPlayer().setDataSource(path);
                            // prepareAsync returns at once, so playingId and playingState report
                            // this item as playing before the audio is ready.
                            viewModel.getMediaPlayer().prepareAsync();
                            playingId.setValue(selectedMusic.getId());
                            playingState.setValue(Boolean.TRUE);
                            // The three listeners are set again on each play, replacing those set
                            // for the previous item.
                            viewModel.getMediaPlayer().setOnPreparedListener(new PlaybackStartListener());
                            viewModel.getMediaPlayer().setOnErrorListener(new MediaErrorListener(viewModel, 2));
                            viewModel.getMediaPlayer().setOnCompletionListener(new MediaCompletionListener(viewModel, 2));
                            return;
                        }
                        return;
                    }
                    return;
                // Any branch other than 8 and 23 expects a LikeValueListFragment and reacts only
                // to taps on the user logo.
                default:
                    LikeValueListFragment likeValueListFragment = (LikeValueListFragment) target;
                    // lazyOf wraps the already obtained gift view model, so both getValue calls
                    // below return that same instance.
                    kotlin.Lazy lazy = kotlin.LazyKt.lazyOf(likeValueListFragment.getGiftViewModel());
                    if (view.getId() == R.id.iv_user_logo) {
                        BaseQuickAdapter likeValueAdapter = likeValueListFragment.likeValueAdapter;
                        // A null adapter or a missing item leaves likeValue and the target profile
                        // null, and the love count then falls back to 0.
                        LikeValue likeValue = likeValueAdapter != null ? (LikeValue) likeValueAdapter.getItem(position) : null;
                        UserProfile targetProfile = likeValue != null ? likeValue.getProfile() : null;
                        UserProfileInfo userProfileInfo = ((LiveAudioViewModel) lazy.getValue()).userProfileInfoData.getValue();
                        UserProfile user_profile = userProfileInfo != null ? userProfileInfo.getUser_profile() : null;
                        FragmentActivity requireActivity = likeValueListFragment.requireActivity();
                        requireActivity.getClass();
                        LiveAudioViewModel liveAudioViewModel = (LiveAudioViewModel) lazy.getValue();
                        int userTotalLove = targetProfile != null ? targetProfile.getUserTotalLove() : 0;
                        LiveProfileDialogFragment liveProfileDialogFragment = new LiveProfileDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("target_profile", targetProfile);
                        bundle.putParcelable("myself_profile", user_profile);
                        bundle.putInt("love_count", userTotalLove);
                        // The dialog arguments use the same keys and the same false co-host flag
                        // as the admin-list arm of onItemClick.
                        bundle.putBoolean("is_co_host_position", false);
                        liveProfileDialogFragment.setArguments(bundle);
                        // The hosting activity is cast to LiveAudioActivity, so this arm works
                        // only while the fragment sits inside that activity.
                        liveProfileDialogFragment.show(((LiveAudioActivity) requireActivity).getSupportFragmentManager(), "live dialog profile");
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles whole-row taps: folder opening (4), live-task purchase (16), podcast selection
     * toggles (20 and 21), and for any other branch the admin list of a live room.
     */
    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        int branch = this.branch;
        Integer totalLove = null;
        Object target = this.target;
        switch (branch) {
            case 4:
                FoldersListActivity foldersListActivity = (FoldersListActivity) target;
                foldersListActivity.openFolder(foldersListActivity.folders.get(position).getId());
                return;
            case 16:
                HotLivecastGroup hotLivecastGroup = (HotLivecastGroup) target;
                int groupInitFlag = HotLivecastGroup.UNSET;
                // Without a network connection only a toast is shown; otherwise the adapter item
                // at the position is passed on with its live task id, which is null when the item
                // is.
                if (!AppUtils2.hasNetworkConnection(hotLivecastGroup.getContext())) {
                    AppUtils2.toastResId(R.string.no_network, hotLivecastGroup.getContext());
                } else {
                    int paymentInitFlag = CheckAndPaymentActivity.defaultFlag;
                    Context context = hotLivecastGroup.getContext();
                    BaseQuickAdapter liveAdapter = hotLivecastGroup.adapter;
                    if (liveAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    LiveTask liveTask = (LiveTask) liveAdapter.getItem(position);
                    String liveTaskId = liveTask != null ? liveTask.getLiveTaskId() : null;
                    BaseQuickAdapter liveAdapter2 = hotLivecastGroup.adapter;
                    if (liveAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    AppUtils4.startCheckAndPayment(context, liveTaskId, (LiveTask) liveAdapter2.getItem(position));
                }
                return;
            // Tapping a podcast flips its id in selectedIds: with {a, b}, tapping a leaves {b},
            // and tapping a again restores {a, b}. Only the tapped row is redrawn, and a null item
            // is ignored.
            case 20:
                IncludeFolderPodcastsActivity includeFolderPodcastsActivity = (IncludeFolderPodcastsActivity) target;
                BaseQuickAdapter folderAdapter = includeFolderPodcastsActivity.mAdapter;
                HashSet hashSet = includeFolderPodcastsActivity.selectedIds;
                if (folderAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                Podcast podcast = (Podcast) folderAdapter.getItem(position);
                if (podcast != null) {
                    if (hashSet.contains(podcast.getId())) {
                        hashSet.remove(podcast.getId());
                    } else {
                        String id = podcast.getId();
                        // getClass throws on a null id, so a null id never reaches the set.
                        id.getClass();
                        hashSet.add(id);
                    }
                    BaseQuickAdapter folderAdapter2 = includeFolderPodcastsActivity.mAdapter;
                    if (folderAdapter2 != null) {
                        folderAdapter2.notifyItemChanged(position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                }
                return;
            // Same toggle as branch 20, applied to selectedIdSet and re-reading the adapter item
            // each time it is needed.
            case 21:
                IncludePodcastsActivity includePodcastsActivity = (IncludePodcastsActivity) target;
                int defaultValue = IncludePodcastsActivity.DEFAULT_VALUE;
                HashSet hashSet2 = includePodcastsActivity.selectedIdSet;
                if (hashSet2.contains(((Podcast) includePodcastsActivity.adapter.getItem(position)).getId())) {
                    hashSet2.remove(((Podcast) includePodcastsActivity.adapter.getItem(position)).getId());
                } else {
                    hashSet2.add(((Podcast) includePodcastsActivity.adapter.getItem(position)).getId());
                }
                includePodcastsActivity.adapter.notifyItemChanged(position);
                return;
            default:
                LiveAdminManagementDialog adminListPopup = (LiveAdminManagementDialog) target;
                LiveAudioViewModel liveAudioViewModel = adminListPopup.viewModel;
                LiveData adminListData;
                List adminList;
                UserProfile userProfile;
                // Each link in the chain of viewModel, adminUsersData and its current list may be
                // null, and any null gives a null target profile.
                if (liveAudioViewModel != null && (adminListData = liveAudioViewModel.adminUsersData) != null && (adminList = (List) adminListData.getValue()) != null) {
                    userProfile = (UserProfile) adminList.get(position);
                } else {
                    userProfile = null;
                }
                LiveAudioViewModel liveAudioViewModel2 = adminListPopup.viewModel;
                LiveData userProfileInfoData;
                UserProfileInfo userProfileInfo;
                UserProfile user_profile;
                // The viewer's own profile is resolved the same way and is null when any link is
                // missing.
                if (liveAudioViewModel2 != null && (userProfileInfoData = liveAudioViewModel2.userProfileInfoData) != null && (userProfileInfo = (UserProfileInfo) userProfileInfoData.getValue()) != null) {
                    user_profile = userProfileInfo.getUser_profile();
                } else {
                    user_profile = null;
                }
                Activity activity = adminListPopup.context;
                if (userProfile != null) {
                    totalLove = userProfile.getUserTotalLove();
                }
                // A missing admin profile gives a love count of 0.
                int loveCount = totalLove != null ? totalLove.intValue() : 0;
                LiveProfileDialogFragment liveProfileDialogFragment = new LiveProfileDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("target_profile", userProfile);
                bundle.putParcelable("myself_profile", user_profile);
                bundle.putInt("love_count", loveCount);
                bundle.putBoolean("is_co_host_position", false);
                liveProfileDialogFragment.setArguments(bundle);
                // The dialog's context is cast to LiveAudioActivity to reach its fragment manager.
                liveProfileDialogFragment.show(((LiveAudioActivity) activity).getSupportFragmentManager(), "live dialog profile");
                return;
        }
    }

    /**
     * Returns the forwarded result cast to the type each arm expects: a String for branch 14 and
     * an RtmMessageWrapper for every other branch; a callback returning another type fails with
     * ClassCastException.
     */
    @Override
    public final Object callForResult(Object value) {
        int branch = this.branch;
        Object target = this.target;
        switch (branch) {
            case 14:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) target;
                int flag = HotEpisodesGroup.defaultFlag;
                return (String) callbackDispatcher.invoke(value);
            default:
                ResultDispatcher2 resultDispatcher2 = (ResultDispatcher2) target;
                int role = LiveAudioActivity.DEFAULT_VALUE;
                return (RtmMessageWrapper) resultDispatcher2.invoke(value);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at run time, so the original throwable leaves
        // as it is; the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
