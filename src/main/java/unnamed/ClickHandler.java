/*
 * Handles a view click by choosing one of many screen-specific actions from the classId given at
 * construction, and casts target to the class that action expects. A mismatched id and target
 * throw ClassCastException only at click time. The actions include saving a bookmark, building
 * popup menus, dismissing dialogs, starting activities for a result, pausing or resuming
 * downloads, sending fan-club comments and joining a fan club. Many cases read binding, view-model
 * or post fields that must already be set; an unset one throws
 * UninitializedPropertyAccessException. Ids with no matching case run the default branch, which
 * dismisses an AddMusicDialog.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.collection.ArraySet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.app.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.FanClubComment;
import com.elrinix.app.podcast.model.FanClubPost;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.ai.AiUploadActivity;
import com.elrinix.app.podcast.ui.categories.AddUrlActivity;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;
import com.elrinix.app.podcast.ui.downloads.DownloadedPdcFragment;
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity;
import com.elrinix.app.podcast.ui.liveroom.AddMusicDialog;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.IncludePodcastsActivity;
import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;
import com.elrinix.app.podcast.ui.publish.editepisode.AdvanceOptionsActivity;
import com.vanniktech.emoji.EmojiEditText;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

public final class ClickHandler implements android.view.View.OnClickListener {

    // Selects which click action this listener runs on the target.
    public final int classId;
    /**
     * Receiver of the action. Its runtime type must match the class that the chosen case casts it
     * to.
     */
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.classId) {
            case 0:
                AddBookmarkFragment addBookmarkFragment = (AddBookmarkFragment) this.target;
                // lazyOf wraps the view model that was already obtained, so every getValue below
                // returns that same instance and nothing is created lazily.
                Lazy lazy = kotlin.LazyKt.lazyOf(addBookmarkFragment.getViewModel());
                AddBookmarkBinding bookmarkBinding = addBookmarkFragment.binding;
                // The title is read from the binding, so a click before the view is bound throws
                // instead of saving.
                if (bookmarkBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String title = bookmarkBinding.getEtBmTitle().getText().toString();
                // An empty title is replaced by a numbered default built from the bookmark count
                // plus one and the "Bookmark " prefix. For example, a count of 4 gives the number
                // 5. getClass throws if the count has not been loaded.
                if (title.length() == 0) {
                    Object count = ((BookmarkViewModel) lazy.getValue()).bookmarkCount.getValue();
                    count.getClass();
                    title = StringFormatter2.prefixed(((Number) count).intValue() + 1, "Bookmark ");
                }
                String bookmarkTitle = title;
                BookmarkViewModel viewModel = (BookmarkViewModel) lazy.getValue();
                Object episode = ((BookmarkViewModel) lazy.getValue()).getEpisodeLiveData().getValue();
                // The episode must already be loaded. getClass throws NullPointerException on a
                // null episode or id, before anything is launched.
                episode.getClass();
                String id = ((Episode) episode).getId();
                id.getClass();
                long startTs = addBookmarkFragment.getStartTs();
                long duration = addBookmarkFragment.getDuration();
                SwitchFunction switchFunction = new SwitchFunction(addBookmarkFragment, 3);
                viewModel.getClass();
                CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                // The save runs in the view model's coroutine scope and is handed the episode id,
                // the title, the start timestamp, the duration and a SwitchFunction on the
                // fragment.
                TaskUtils.launchCoroutineDefault(viewModelScope, null, null, new RefreshLoadingTask(viewModel, switchFunction, id, bookmarkTitle, startTs, duration, null), 3);
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                // While GeneralUtils.analytics is unset, the event is not logged. The save has
                // been launched in either case.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("click_add_bookmark_save", null);
                    return;
                }
                return;
            case 1:
                AddUrlBinding urlBinding = ((AddUrlActivity) this.target).binding;
                // A click before the binding exists throws rather than clearing the URL field.
                if (urlBinding != null) {
                    urlBinding.urlInput.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            case 2:
                AdvanceOptionsActivity advanceOptionsActivity = (AdvanceOptionsActivity) this.target;
                AdvanceOptionsBinding optionsBinding = advanceOptionsActivity.mBinding;
                if (optionsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                View anchor = optionsBinding.primary;
                Logger4.debug("==showPopupMenu==");
                Context anchorContext = anchor.getContext();
                // Gravity 80 is Gravity.BOTTOM, so the menu opens anchored below the primary
                // option view.
                PopupMenu typeMenu = new PopupMenu(anchorContext, anchor, 80);
                Menu typeMenuItems = typeMenu.getMenu();
                typeMenuItems.getClass();
                Episode.Type[] types = advanceOptionsActivity.episodeTypes;
                int typeCount = types.length;
                // Adds one item per episode type and uses the array index as both item id and
                // order, so an item's id equals the index of its type in episodeTypes.
                for (int index = 0; index < typeCount; index++) {
                    typeMenuItems.add(0, index, index, types[index].getDisplayName());
                }
                // ListenerDispatcher2 with id 10 on the activity handles the chosen item.
                typeMenu.setOnMenuItemClickListener(new ListenerDispatcher2(advanceOptionsActivity, 10));
                typeMenu.show();
                return;
            case 3:
                ((AiUploadActivity) this.target).observeUploadState();
                return;
            case 4:
                ((DialogHolder) this.target).dialog.dismiss();
                return;
            case 5:
                BgMusicFragment bgMusicFragment = (BgMusicFragment) this.target;
                // Runs a one-shot rx pipeline. A single empty-string value is mapped through
                // ObserverAdapter.callForResult on the io scheduler, and the result goes to a
                // second ObserverAdapter on the Android main thread. Errors go to
                // MultiCallbackHandler with id 13.
                rx.Subscription disposable = new ValueSingle("").map(new ObserverAdapter(bgMusicFragment)::callForResult).subscribeOn(SchedulerProvider.getInstance().ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new ObserverAdapter(bgMusicFragment), new MultiCallbackHandler(13));
                // The subscription is kept in the fragment's disposables collection together with
                // its other subscriptions.
                bgMusicFragment.disposables.add(disposable);
                return;
            case 6:
                ((BookmarkListFragment) this.target).getViewModel().requestAction("add_bookmark", "");
                return;
            case 7:
                ((CornerBgController) this.target).handleClick();
                return;
            case 8:
                ChooseMp3AsBgMusicActivity chooseMp3AsBgMusicActivity = (ChooseMp3AsBgMusicActivity) this.target;
                // getSystemService can return null. In that case the click does nothing.
                InputMethodManager inputMethodManager = (InputMethodManager) chooseMp3AsBgMusicActivity.getSystemService("input_method");
                if (inputMethodManager != null) {
                    // The binding's secondView must be an EditText, since its window token is used
                    // to hide the keyboard.
                    IBinder windowToken = ((EditText) chooseMp3AsBgMusicActivity.binding.secondView).getWindowToken();
                    // A view with no window token cannot hide the keyboard, so the click does
                    // nothing.
                    if (windowToken != null) {
                        inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                // Forwards the click to the group's listener when one is set. A null listener
                // makes the click a no-op.
                CornerBgController cornerBgController = ((CommonCornerBgGroup) this.target).getClickListener();
                if (cornerBgController != null) {
                    cornerBgController.handleClick();
                    return;
                }
                return;
            case 11:
                CreatePlaylistActivity createPlaylistActivity = (CreatePlaylistActivity) this.target;
                Intent intent = new Intent(createPlaylistActivity, IncludePodcastsActivity.class);
                List<Podcast> list = createPlaylistActivity.selectedPodcasts;
                // Only a non-empty selection adds podcast_ids. With a null or empty list the
                // picker receives no such extra, but it still receives playlist_id.
                if (list != null && list.size() > 0) {
                    String[] podcastIds = new String[list.size()];
                    int size = list.size();
                    // Ids are copied in list order, so podcastIds[i] is the id of
                    // selectedPodcasts[i]. With 3 podcasts the array has length 3.
                    for (int podcastIndex = 0; podcastIndex < size; podcastIndex++) {
                        podcastIds[podcastIndex] = list.get(podcastIndex).getId();
                    }
                    intent.putExtra("podcast_ids", podcastIds);
                }
                intent.putExtra("playlist_id", createPlaylistActivity.playlistId);
                // The result comes back to the activity under request code 10001.
                createPlaylistActivity.startActivityForResult(intent, 10001);
                return;
            case 12:
                DbModelViewHolder dbModelViewHolder = (DbModelViewHolder) this.target;
                try {
                    // Keeps the DbException handler below legal for the compiler.
                    if (false) {
                        throw (DbException) null;
                    }
                    // Looks up the stored episode by this row's id. A database failure is caught
                    // below and only logged, so no dialog opens.
                    Episode downloadedEpisode = DatabaseManager.findEpisode(dbModelViewHolder.dbModel.getString("id"));
                    EpisodeDownloadsActivity episodeDownloadsActivity = dbModelViewHolder.adapter.activity;
                    episodeDownloadsActivity.getClass();
                    EpisodeDetailDialog episodeDetailDialog = new EpisodeDetailDialog(episodeDownloadsActivity);
                    // The dialog is handed to the activity with setPendingTask before it is shown,
                    // and TaggedUiCallback id 29 is passed as its callback.
                    episodeDownloadsActivity.setPendingTask(episodeDetailDialog);
                    episodeDetailDialog.show(downloadedEpisode, false, new TaggedUiCallback(episodeDownloadsActivity, 29));
                    return;
                } catch (DbException e) {
                    Logger4.error("error: %s", e);
                    return;
                }
            case 14:
                DownloadedPdcFragment downloadedPdcFragment = (DownloadedPdcFragment) this.target;
                ((NavController) downloadedPdcFragment.getLazyValue().getValue()).navigate(R.id.actionDownloadsByPodcastsToDownloading);
                return;
            case 15:
                Object[] logArgs = new Object[1];
                DbModelViewHolder2 dbModelViewHolder2 = (DbModelViewHolder2) this.target;
                logArgs[0] = Integer.valueOf(dbModelViewHolder2.dbModel.getInt("state"));
                Logger4.debug("di.getInt(state) = %d", logArgs);
                // States 0, 1 and 2 launch a TaskCoroutine for the episode in the App's
                // application scope rather than in a screen scope. States 3 and 4 start the
                // download again through downloadEpisode. Any other state makes the click do
                // nothing.
                int state = dbModelViewHolder2.dbModel.getInt("state");
                if (state == 0 || state == 1 || state == 2) {
                    DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                    String episodeId = dbModelViewHolder2.dbModel.getString("id");
                    episodeId.getClass();
                    // appContext must already be set on DownloadManager2. If it is not, the click
                    // throws before anything is launched.
                    Context appContext = DownloadManager2.INSTANCE.getAppContext();
                    if (appContext != null) {
                        // The application context must be the App class, because the cast below is
                        // needed to reach its scope.
                        Context applicationContext = appContext.getApplicationContext();
                        applicationContext.getClass();
                        TaskUtils.launchCoroutineDefault(((App) applicationContext).getApplicationScope(), null, null, new TaskCoroutine(episodeId, null, 20), 3);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("appContext");
                        throw null;
                    }
                }
                if (state == 3 || state == 4) {
                    try {
                        // Any exception from downloadEpisode is logged and swallowed, so a failed
                        // resume never propagates out of the click.
                        DownloadManager2.INSTANCE.downloadEpisode(dbModelViewHolder2.listener.context, dbModelViewHolder2.dbModel.getString("id"), false);
                        return;
                    } catch (Exception e) {
                        Logger4.error("error: %s", e);
                        Logger4.debug("Download manager resume faied!!!");
                        return;
                    }
                }
                return;
            case 17:
                LiveTaskEngagementFragment liveTaskEngagementFragment = (LiveTaskEngagementFragment) this.target;
                Logger4.debug("==showPopupMenu==");
                Context fragmentContext = liveTaskEngagementFragment.requireContext();
                CommentBinding commentBinding = liveTaskEngagementFragment.binding;
                if (commentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The menu is anchored below typeContainer, using Gravity.BOTTOM (80).
                PopupMenu popupMenu = new PopupMenu(fragmentContext, commentBinding.typeContainer, 80);
                Menu menu = popupMenu.getMenu();
                menu.getClass();
                TimeRangeViewModel timeRangeViewModel = liveTaskEngagementFragment.viewModel;
                if (timeRangeViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                int length = timeRangeViewModel.tabTitles.length;
                // Adds one item per tab title, with the index as both id and order, so an item's
                // id equals its position in tabTitles.
                for (int item = 0; item < length; item++) {
                    TimeRangeViewModel timeRangeViewModel2 = liveTaskEngagementFragment.viewModel;
                    if (timeRangeViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    menu.add(0, item, item, timeRangeViewModel2.tabTitles[item]);
                }
                // DismissListener on the fragment handles the chosen item.
                popupMenu.setOnMenuItemClickListener(new DismissListener(liveTaskEngagementFragment));
                popupMenu.show();
                return;
            case 18:
                FanClubCommentsFragment fanClubCommentsFragment = (FanClubCommentsFragment) this.target;
                Logger4.debug("to send comment: " + fanClubCommentsFragment.getLiveViewModel().isHost() + ", " + fanClubCommentsFragment.getLiveViewModel().isMember() + ", " + fanClubCommentsFragment.fromFollowing);
                FanClubViewModel value = fanClubCommentsFragment.getFanClubViewModel();
                FanClubPost fanClubPost = fanClubCommentsFragment.livePost;
                if (fanClubPost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("livePost");
                    throw null;
                }
                String channelId = fanClubPost.getChannelId();
                channelId.getClass();
                value.getClass();
                // Sending is allowed if any one holds: the user is a member of the post owner's
                // fan club, the user is the host, or the post was opened from following. Otherwise
                // the join dialog opens and nothing is sent. A null value throws.
                if (!value.isMember() && !fanClubCommentsFragment.getLiveViewModel().isHost() && !fanClubCommentsFragment.fromFollowing) {
                    // The join dialog is built for the live room's host user id and tag, and is
                    // shown under the tag join_fan_club_fragment in the child fragment manager.
                    FanClubHelper.newLiveRoomFragment(fanClubCommentsFragment.getLiveViewModel().hostUserId, fanClubCommentsFragment.getLiveViewModel().hostUserIdTag).show(fanClubCommentsFragment.getChildFragmentManager(), "join_fan_club_fragment");
                    return;
                }
                FanClubJoinMessageBinding fanClubJoinMessageBinding = fanClubCommentsFragment.binding;
                if (fanClubJoinMessageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text2 = ((EmojiEditText) fanClubJoinMessageBinding.getJoinButton()).getText();
                // Null or empty text sends nothing. Text longer than 2000 characters is refused
                // with a toast, so exactly 2000 characters is still sent.
                if (text2 != null && text2.length() != 0) {
                    if (text2.length() > 2000) {
                        AppUtils2.toastResId(R.string.max_2000, fanClubCommentsFragment.requireContext());
                        return;
                    }
                    Context commentContext = fanClubCommentsFragment.requireContext();
                    // Without a network connection, a toast is shown and nothing is sent.
                    if (!AppUtils2.hasNetworkConnection(commentContext)) {
                        AppUtils2.toastResId(R.string.no_network, fanClubCommentsFragment.requireContext());
                        return;
                    }
                    Logger4.debug("to send comment: text = " + ((Object) text2));
                    FanClubComment fanClubComment = fanClubCommentsFragment.getReplyComment();
                    // A pending reply comment turns this into a reply: its id is sent as the
                    // parent id, and the reply hint is then reset. Otherwise a top-level comment
                    // is sent with a null parent and the hint is left unchanged.
                    if (fanClubComment != null) {
                        String parentId = fanClubComment.getId();
                        FanClubCommentViewModel commentViewModel = fanClubCommentsFragment.getCommentsViewModel();
                        FanClubPost fanClubPost2 = fanClubCommentsFragment.livePost;
                        if (fanClubPost2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("livePost");
                            throw null;
                        }
                        String postId = fanClubPost2.getId();
                        postId.getClass();
                        FanClubCommentViewModel.sendCommentWithDefaults(commentViewModel, postId, text2.toString(), parentId, 24);
                        fanClubCommentsFragment.updateReplyHint(null, false);
                        return;
                    }
                    FanClubCommentViewModel commentViewModel2 = fanClubCommentsFragment.getCommentsViewModel();
                    FanClubPost fanClubPost3 = fanClubCommentsFragment.livePost;
                    if (fanClubPost3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("livePost");
                        throw null;
                    }
                    String postId2 = fanClubPost3.getId();
                    postId2.getClass();
                    FanClubCommentViewModel.sendCommentWithDefaults(commentViewModel2, postId2, text2.toString(), null, 28);
                    return;
                }
                return;
            case 21:
                ((OverlayRestorer) this.target).dismissMenuDialog();
                return;
            case 22:
                ((MultiTypeHolder2) this.target).dismiss();
                return;
            case 23:
                GoldenBeansDialogHelper goldenBeansDialogHelper = (GoldenBeansDialogHelper) this.target;
                Logger4.debug("on cancel button");
                goldenBeansDialogHelper.dismiss();
                return;
            case 24:
                DialogHolder2 dialogHolder2 = (DialogHolder2) this.target;
                // Any exception during dismissal is ignored. After a dismiss the field is nulled,
                // so a second click finds no dialog and does nothing.
                try {
                    AlertDialog alertDialog = dialogHolder2.dialog;
                    if (alertDialog != null) {
                        // Only a dialog that is showing is dismissed, but the field is cleared in
                        // either case.
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        dialogHolder2.dialog = null;
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 25:
                FanClubJoinFragment fanClubJoinFragment = (FanClubJoinFragment) this.target;
                FanClubViewModel viewModelBase = fanClubJoinFragment.mActivateFanClubVM;
                if (viewModelBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mActivateFanClubVM");
                    throw null;
                }
                LiveData activeFanClubEvent = viewModelBase.actionLoading;
                // Acts only when actionLoading is exactly false. A null or true value makes the
                // click do nothing.
                if (Intrinsics.areEqual(activeFanClubEvent.getValue(), Boolean.FALSE)) {
                    FanClubViewModel fanClubViewModel3 = fanClubJoinFragment.mActivateFanClubVM;
                    if (fanClubViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mActivateFanClubVM");
                        throw null;
                    }
                    LiveData profileInfo = fanClubViewModel3.hostProfileInfo;
                    // The host profile must be loaded, because the join price comes from it.
                    if (profileInfo.getValue() == null) {
                        Logger4.error("profile is not loaded.");
                        return;
                    }
                    boolean ownFanClub = fanClubViewModel3.isHost();
                    LiveRoomUserProperty userProperty = fanClubViewModel3.userProperty;
                    if (ownFanClub) {
                        fanClubViewModel3.showError("You cannot join your own fan club.");
                        return;
                    }
                    Long beans;
                    // A missing property or bean count counts as 0 beans, and a missing profile
                    // counts as price 0. For example, 50 beans against a price of 100 sets
                    // notEnoughBeans to true, while 100 against 100 joins.
                    long longValue = (userProperty == null || (beans = userProperty.getBeans()) == null) ? 0L : beans.longValue();
                    UserProfileInfo userProfileInfo = (UserProfileInfo) profileInfo.getValue();
                    UserProfile userProfile;
                    int price = 0;
                    if (userProfileInfo != null && (userProfile = userProfileInfo.getUser_profile()) != null) {
                        price = userProfile.getFanClubGoldenBeanPrice();
                    }
                    Logger4.debug("userProperty?.beans  = " + longValue + ", price = " + price);
                    if (longValue < price) {
                        fanClubViewModel3.notEnoughBeans.setValue(Boolean.TRUE);
                        return;
                    } else {
                        fanClubViewModel3.joinFanClub();
                        return;
                    }
                }
                return;
            case 26:
                LikeValueListFragment likeValueListFragment = (LikeValueListFragment) this.target;
                LiveTask liveTask = likeValueListFragment.liveTask;
                String liveTaskId;
                // With no live task or no task id, no event is posted and no dialog is dismissed.
                if (liveTask == null || (liveTaskId = liveTask.getLiveTaskId()) == null) {
                    return;
                }
                // Posts a SendGiftEvent carrying the task id on the default EventBus, so any
                // registered subscriber receives it.
                EventBus eventBus = EventBus.getDefault();
                SendGiftEvent sendGiftEvent = new SendGiftEvent();
                sendGiftEvent.liveTaskId = liveTaskId;
                eventBus.post(sendGiftEvent);
                // After posting, the parent is dismissed only if it is a DialogFragment. Any other
                // parent stays as it is.
                if (likeValueListFragment.getParentFragment() != null) {
                    Fragment parentFragment = likeValueListFragment.getParentFragment();
                    if (parentFragment instanceof DialogFragment) {
                        Fragment parentFragment2 = likeValueListFragment.getParentFragment();
                        parentFragment2.getClass();
                        ((DialogFragment) parentFragment2).dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 27:
                AddMusicDialogHolder addMusicDialogHolder = (AddMusicDialogHolder) this.target;
                Logger2 logger2 = Logger4.logger;
                logger2.tag("LiveAudioActivity");
                LiveAudioActivity liveAudioActivity = addMusicDialogHolder.activity;
                LiveAudioViewModel liveAudioViewModel = liveAudioActivity.mVM;
                if (liveAudioViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                LiveData selectedMusics = liveAudioViewModel.bgMusicList;
                List musics;
                // The count is used only for the log line. A null LiveData or a null list logs
                // null.
                Integer musicCount = (selectedMusics == null || (musics = (List) selectedMusics.getValue()) == null) ? null : Integer.valueOf(musics.size());
                logger2.info(StringConcat.concat("add music dialog on add music list size = ", musicCount));
                LiveAudioViewModel liveAudioViewModel2 = liveAudioActivity.mVM;
                if (liveAudioViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                LiveData selectedMusics2 = liveAudioViewModel2.bgMusicList;
                List musicList = selectedMusics2 != null ? (List) selectedMusics2.getValue() : null;
                // The current music list is passed as SELECTED_MUSICS, or null when none is set.
                // The cast requires the stored list to be an ArrayList.
                ArrayList arrayList = (ArrayList) musicList;
                Intent intent2 = new Intent(liveAudioActivity, SelectBgMusicActivity.class);
                intent2.putExtra("SELECTED_MUSICS", arrayList);
                intent2.putExtra("IS_FROM_LIVE", true);
                // The picker's result comes back to the live audio activity under request code
                // 1103.
                liveAudioActivity.startActivityForResult(intent2, 1103);
                return;
            default:
                // dismissDialog dismisses the sheet if it is showing and logs any error.
                ((AddMusicDialog) this.target).dismissDialog();
                return;
        }
    }
}
