/*
 * Handles a dialog button press for many screens through one class. The constructor stores a
 * delegate and a tag, and onClick casts the delegate to the type that tag expects and runs that
 * screen's response. Responses include closing screens with a result and opening system or app
 * settings. Others download an episode, drop a live-room co-host or delete checked drafts. Some
 * clear play history locally and in the Firebase database, block a podcast or user and restart at
 * home, or forward to another listener or callback. The tag must match the delegate's type, or the
 * cast throws ClassCastException. Tags without their own case, such as 5, reach the default
 * branch.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import rx.Observable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import rx.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.session.MediaControllerCompat;

import androidx.appcompat.app.AppCompatDialog;
import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.ApplyMicResponse;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.ReportOtherViolationActivity;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;
import com.elrinix.app.podcast.ui.personalcenter.PodcasterCenterActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;
import com.elrinix.app.podcast.ui.settings.ClearCacheActivity;

import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick and is fixed at construction, so one instance always gives the
     * same response.
     */
    public final int switchingField;
    /**
     * Its type depends on switchingField: an activity, a dialog, a helper, a Ref holder or a
     * callback. Each branch casts it.
     */
    public final Object delegate;

    public DialogClickHandler(Object obj, int i) {
        this.switchingField = i;
        this.delegate = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.switchingField;
        // Stays null; it serves only as the null fallback in the id check of tag 7.
        Integer num = null;
        Object obj = this.delegate;
        switch (i2) {
            case 0:
                // Tag 0 cancels the recording screen: RESULT_CANCELED tells the opener that
                // nothing was produced, then the activity finishes.
                AudioMakerActivity audioMakerActivity = ((AudioMakerBackCallback) obj).activity;
                audioMakerActivity.setResult(Activity.RESULT_CANCELED);
                audioMakerActivity.finish();
                audioMakerActivity.setStatusBarDark();
                return;
            case 1:
                Activity activity = (Activity) obj;
                Logger4.debug("ok button is clicked.");
                // Tag 1 tries the battery-optimization settings list first. If that start throws,
                // it falls back to this app's details page, and a second failure is only logged.
                try {
                    activity.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
                } catch (Exception e) {
                    Logger4.error(StringFormatter2.concatWith("error: ", e));
                    try {
                        activity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", activity.getPackageName(), null)));
                    } catch (Exception e2) {
                        Logger4.error(StringFormatter2.concatWith("error: ", e2));
                    }
                }
                return;
            case 2:
                BuyPremiumPodcastActivity buyPremiumPodcastActivity = (BuyPremiumPodcastActivity) obj;
                int i3 = BuyPremiumPodcastActivity.DEFAULT_VALUE;
                // Tag 2 hands the podcast id and its tag back to the opener under result code
                // 1190, then finishes.
                dialogInterface.dismiss();
                Intent intent = new Intent();
                intent.putExtra("podcast_id", buyPremiumPodcastActivity.podcastId);
                intent.putExtra("podcast_id_tag", buyPremiumPodcastActivity.podcastIdTag);
                buyPremiumPodcastActivity.setResult(1190, intent);
                buyPremiumPodcastActivity.finish();
                return;
            case 3:
                AppCompatDialog appCompatDialog = ((ClearCacheActivity) obj).dialog;
                // Tag 3 only dismisses the cache screen's dialog; a null dialog means nothing
                // happens.
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            case 4:
                EpisodeDetailDialog episodeDetailDialog = (EpisodeDetailDialog) obj;
                DownloadManager2 downloadManager2 = DownloadManager2.INSTANCE;
                // Tag 4 queues the dialog's episode for download by its id, passing a
                // SwitchFunction with tag 26 that wraps the dialog.
                DownloadManager2.queueEpisodeDownload(episodeDetailDialog.context, episodeDetailDialog.episode.getId(), new SwitchFunction(episodeDetailDialog, 26));
                return;
            case 6:
                LiveAudioActivity liveAudioActivity = (LiveAudioActivity) obj;
                int i4 = LiveAudioActivity.DEFAULT_VALUE;
                // Tag 6 dismisses the close dialog. A failure is logged rather than thrown, and
                // the field is set to null afterwards in every case.
                try {
                    AppCompatDialog appCompatDialog2 = liveAudioActivity.closeDialog;
                    if (appCompatDialog2 != null) {
                        appCompatDialog2.dismiss();
                    }
                } catch (Exception e3) {
                    Logger4.error("jkl mEchoDialog dismiss error = %s", e3);
                }
                liveAudioActivity.closeDialog = null;
                return;
            case 7:
                LiveProfileDialogFragment liveProfileDialogFragment = (LiveProfileDialogFragment) obj;
                // Tag 7 drops the profile's user from the live room. getClass() throws
                // NullPointerException here if the view model is null, before any work is done.
                LiveAudioViewModel viewModel = liveProfileDialogFragment.getViewModel();
                UserProfile userProfile = liveProfileDialogFragment.targetProfile;
                viewModel.getClass();
                Logger4.debug("disconnect one co-host 1 " + userProfile);
                LiveRoomManager roomManager = viewModel.getRoomManager();
                // userStates is keyed by the user id in decimal string form, so id 42 looks up
                // "42". A match takes the invitation path; otherwise the user is looked for in
                // micPeople.
                if (roomManager != null && roomManager.userStates != null && roomManager.userStates.containsKey(String.valueOf(userProfile != null ? Integer.valueOf(userProfile.getId()) : null))) {
                    LiveRoomManager roomManager2 = viewModel.getRoomManager();
                    Logger4.debug("disconnect one co-host 2 " + String.valueOf(roomManager2 != null ? roomManager2.userStates : null));
                    LiveRoomManager roomManager3 = viewModel.getRoomManager();
                    if (roomManager3 != null) {
                        String format = String.valueOf(userProfile != null ? Integer.valueOf(userProfile.getId()) : null);
                        ArrayMap arrayMap = roomManager3.userStates;
                        // The invitation is read before its key is removed, so it can still be
                        // refused below.
                        RemoteInvitation remoteInvitation = (RemoteInvitation) arrayMap.get(format);
                        arrayMap.remove(format);
                        int cohostId = Integer.parseInt(format);
                        // The id parsed back from the key is the same number, so "42" posts a
                        // ManagerRunnable for 42.
                        CoroutineUtils.post(new ManagerRunnable(roomManager3, cohostId));
                        if (remoteInvitation != null) {
                            Lazy lazy2 = LazyHolder.lazyInstance;
                            // The refusal carries an ApplyMicResponse of "reject" serialized to
                            // JSON. Without an RtmCallManager the entry is still dropped locally,
                            // but no refusal is sent.
                            remoteInvitation.setResponse(AppUtils5.toJson(new ApplyMicResponse("reject")));
                            RtmCallManager rtmCallManager = roomManager3.rtmCallManager;
                            if (rtmCallManager != null) {
                                rtmCallManager.refuseRemoteInvitation(remoteInvitation, new InvitationResultCallback(1));
                            }
                        }
                    }
                } else {
                    // The user is dropped here only if present in micPeople. A "hangup" message is
                    // sent over RTM with msgType 5, the user id as text and the nickname, then a
                    // ManagerRunnable is posted for the id.
                    LiveRoomManager roomManager4 = viewModel.getRoomManager();
                    if (roomManager4 != null) {
                        LiveData liveData = roomManager4.micPeople;
                        if (liveData != null) {
                            List list = (List) liveData.getValue();
                            if (list != null && ListUtils.containsItem(list, userProfile)) {
                                LiveRoomManager roomManager5 = viewModel.getRoomManager();
                                LiveData liveData2 = roomManager5 != null ? roomManager5.micPeople : null;
                                List list2 = liveData2 != null ? (List) liveData2.getValue() : null;
                                Logger4.debug("dis connect one co-host 3 " + list2);
                                Integer valueOf = userProfile != null ? Integer.valueOf(userProfile.getId()) : null;
                                String nickname = userProfile != null ? userProfile.getNickname() : null;
                                LiveRoomManager roomManager6 = viewModel.getRoomManager();
                                if (roomManager6 != null) {
                                    RtmClient rtmClient = roomManager6.rtmClient;
                                    RtmMessage createMessage = rtmClient != null ? rtmClient.createMessage() : null;
                                    RtmMessageWrapper rtmMessageWrapper = new RtmMessageWrapper();
                                    rtmMessageWrapper.setText(valueOf != null ? valueOf.toString() : null);
                                    rtmMessageWrapper.setType("hangup");
                                    rtmMessageWrapper.setMsgType(5);
                                    rtmMessageWrapper.setNickname(nickname);
                                    if (createMessage != null) {
                                        Lazy lazy3 = LazyHolder.lazyInstance;
                                        createMessage.setText(AppUtils5.toJson(rtmMessageWrapper));
                                    }
                                    Logger4.debug(StringFormatter2.concatString("sendHangUpMsg toJson后的数据是 ", createMessage != null ? createMessage.getText() : null));
                                    LiveRoomManager.sendRtmMessage(roomManager6, createMessage, new MessageSentCallback(roomManager6, rtmMessageWrapper, 1), 2);
                                }
                                if ((userProfile != null ? Integer.valueOf(userProfile.getId()) : num) != null) {
                                    LiveRoomManager roomManager7 = viewModel.getRoomManager();
                                    if (roomManager7 != null) {
                                        int id = userProfile.getId();
                                        CoroutineUtils.post(new ManagerRunnable(roomManager7, id));
                                    }
                                }
                            }
                        }
                    }
                }
                // Dismissal happens whichever path ran, even when the user was found in neither
                // collection.
                dialogInterface.dismiss();
                return;
            case 8:
                // Tag 8's delegate is a Ref.ObjectRef, so the dialog is read at click time rather
                // than when the handler was built. Null means no dialog was stored.
                AlertDialog alertDialog = (AlertDialog) ((Ref.ObjectRef) obj).element;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    return;
                }
                return;
            case 9:
                RateUsDialogHelper rateUsDialogHelper = (RateUsDialogHelper) obj;
                try {
                    Dialog dialog = rateUsDialogHelper.dialog;
                    // Tag 9 dismisses only a dialog that is showing. Any exception is logged and
                    // swallowed.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    Logger4.error("live time limit dialog error = %s", e4);
                    return;
                }
            case 10:
                MyDraftsActivity myDraftsActivity = (MyDraftsActivity) obj;
                int i5 = MyDraftsActivity.REQUEST_CODE;
                ArrayList arrayList = new ArrayList();
                // Tag 10 moves checked drafts out of drafts through the iterator, which keeps the
                // loop valid while removing. A removed draft that is playing is passed to
                // playDraft as it goes.
                Iterator it = myDraftsActivity.drafts.iterator();
                while (it.hasNext()) {
                    EpisodeDraft episodeDraft = (EpisodeDraft) it.next();
                    if (episodeDraft.isDraftChecked()) {
                        arrayList.add(episodeDraft);
                        it.remove();
                        if (episodeDraft.isPlaying()) {
                            myDraftsActivity.playDraft(episodeDraft);
                        }
                    }
                }
                // handleSelectedDrafts runs only if something was checked. For example, two
                // checked drafts out of five leave three in drafts and pass two.
                if (!arrayList.isEmpty()) {
                    myDraftsActivity.handleSelectedDrafts(arrayList);
                    return;
                }
                return;
            case 11:
                PlayHistoryActivity playHistoryActivity = (PlayHistoryActivity) obj;
                int i6 = PlayHistoryActivity.DEFAULT_POSITION;
                ArrayList arrayList2 = playHistoryActivity.episodes;
                // Tag 11 clears only when there is history. The work runs on the io scheduler and
                // is observed on the main thread, with the subscription added to the activity's
                // disposables. The dialog closes in either case.
                if (arrayList2 != null && arrayList2.size() > 0) {
                    playHistoryActivity.showLoading(R.string.loading);
                    ClearHistoryAction clearHistoryAction = new ClearHistoryAction(playHistoryActivity, arrayList2);
                    // getClass() throws NullPointerException here if get() returns null.
                    SchedulerProvider.get().getClass();
                    playHistoryActivity.addDisposable(Observable.unsafeCreate(clearHistoryAction::call).subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe(new SwitchingSubscriber(playHistoryActivity, 5)));
                }
                dialogInterface.dismiss();
                return;
            case 12:
                PlayHistoryViewModel clientCallback = ((PlayHistoryOnFirebaseActivity) obj).viewModel;
                // Tag 12 requires the view model to be set; a null one throws
                // UninitializedPropertyAccessException.
                if (clientCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                MutableLiveData mutableLiveData = clientCallback.getEpisodesLiveData();
                // The local cache is cleared first and the database removal is only started. Its
                // listeners react later, while the screen's data is cleared at once without
                // waiting for the result.
                PlayHistoryManager.historyCache.clear();
                DatabaseReference databaseReference = PlayHistoryManager.getDatabaseReference();
                if (databaseReference != null) {
                    Task task = databaseReference.removeValue();
                    if (task != null) {
                        Task task2 = task.addOnSuccessListener(new RxFunction(new NavFunction(22), 7));
                        if (task2 != null) {
                            Task onFailureListener = task2.addOnFailureListener(new MultiPurposeHandler(7));
                            if (onFailureListener != null) {
                                onFailureListener.addOnCompleteListener(new MultiPurposeHandler(8));
                            }
                        }
                    }
                }
                clientCallback.getEpisodeIds().clear();
                List map = (List) mutableLiveData.getValue();
                if (map != null) {
                    map.clear();
                }
                // The list was cleared in place, so setting the same object again is what notifies
                // observers.
                mutableLiveData.setValue(mutableLiveData.getValue());
                dialogInterface.dismiss();
                return;
            case 13:
                PodcastActivity podcastActivity = (PodcastActivity) obj;
                int i7 = PodcastActivity.REQUEST_CODE;
                EpisodeListViewModel viewModel2 = podcastActivity.getViewModel();
                viewModel2.getClass();
                Logger4.debug("block this podcast");
                // Tag 13 records the block under "blocked_podcast_id_" plus the podcast id,
                // logging any error. A null podcast skips the record but still leaves the page.
                Podcast podcast = viewModel2.getPodcast();
                if (podcast != null) {
                    viewModel2.repository.getClass();
                    try {
                        Analytics.getInstance().put("blocked_podcast_id_" + podcast.getId(), "blocked");
                    } catch (Exception e5) {
                        Logger4.error("error: %s", e5);
                    }
                }
                Intent intent2 = new Intent(podcastActivity, NewHomeActivity.class);
                // NEW_TASK combined with CLEAR_TASK empties the back stack, so Back cannot return
                // to the blocked page.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                podcastActivity.startActivity(intent2);
                podcastActivity.finish();
                return;
            case 14:
                PodcasterCenterActivity podcasterCenterActivity = (PodcasterCenterActivity) obj;
                int i8 = PodcasterCenterActivity.REQUEST_CODE;
                // Tag 14 blocks a podcaster the same way, so the user profile must be non-null.
                // The key comes from StringFormatter2.format with the id and the
                // "blocked_user_profile_" prefix.
                UserProfile user_profile = podcasterCenterActivity.userData.getUser_profile();
                podcasterCenterActivity.viewModel.getClass();
                String format2 = StringFormatter2.format(user_profile.getId(), "blocked_user_profile_");
                Analytics.getInstance().put(format2, "flag");
                Intent intent3 = new Intent(podcasterCenterActivity, NewHomeActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                podcasterCenterActivity.startActivity(intent3);
                podcasterCenterActivity.finish();
                return;
            case 15:
                Activity activity2 = (ReportOtherViolationActivity) obj;
                int i9 = ReportOtherViolationActivity.REQUEST_CODE;
                // Tag 15 posts ViolationReportedEvent on the default EventBus before finishing, so
                // subscribers receive it while the screen still exists.
                EventBus.getDefault().post(new ViolationReportedEvent());
                activity2.finish();
                return;
            case 16:
                Activity activity3 = (ReportViolationActivity) obj;
                int i10 = ReportViolationActivity.REQUEST_CODE;
                activity3.finish();
                return;
            // Tag 17 forwards the click, with the same dialog and button, to a wrapped listener.
            case 17:
                ((DialogInterface.OnClickListener) obj).onClick(dialogInterface, i);
                return;
            // Tag 18 only invokes the stored function; this branch does not dismiss the dialog.
            case 18:
                ((Function0) obj).invoke();
                return;
            // Tag 19 opens the upgrade page and then dismisses. The null check lets it be called
            // without a dialog.
            case 19:
                ((ResultCallback4) obj).openUpgradePage();
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            // Tag 20 accepts two delegate types. Both dismiss the dialog before opening the audio
            // chooser.
            case 20:
                if (obj instanceof AddMusicDialogHolder) {
                    // The live room's form of this upload: the chosen file joins the room's effects.
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                    ((AddMusicDialogHolder) obj).openAudioChooser();
                    return;
                }
                AudioMakerCallback confirmCallback = (AudioMakerCallback) obj;
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
                confirmCallback.openAudioChooser();
                return;
            case 21:
                VPlayerActivityV2 vPlayerActivityV2 = (VPlayerActivityV2) obj;
                int i11 = VPlayerActivityV2.DEFAULT_VALUE;
                // Tag 21 handles a refusal to stream over cellular. Playback stops through the
                // media controller's transport controls when a controller exists, then the player
                // screen closes.
                Logger4.debug("v player activity v2 confirm cellular streaming: No");
                MediaControllerCompat mediaControllerCompat = (MediaControllerCompat) MediaPlaybackManager.controllerLiveData.getValue();
                if (mediaControllerCompat != null) {
                    MediaControllerCompat.TransportControls transportControls = mediaControllerCompat.getTransportControls();
                    if (transportControls != null) {
                        transportControls.stop();
                    }
                }
                vPlayerActivityV2.closeScreen();
                return;
            default:
                // The default branch unwraps a TaggedDelegate whose delegate must be an Activity
                // and opens SettingsActivity from it.
                Activity activity4 = (Activity) ((TaggedDelegate) obj).delegate;
                activity4.startActivity(new Intent(activity4, SettingsActivity.class));
                return;
        }
    }
}
