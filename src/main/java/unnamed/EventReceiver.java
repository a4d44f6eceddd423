/*
 * Dispatches broadcasts to screen-specific handlers. Depending on the kind, it refreshes the
 * profile in AccountFragment, switches the recorder's headset mode on wired or Bluetooth headset
 * changes, or applies upload progress to the drafts list. Otherwise it closes one of three
 * activities or passes the intent to the measurement library's receiver. Each kind expects its own
 * target class.
 */
package unnamed;

import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;

import com.google.android.gms.measurement.AppMeasurementReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.internal.measurement.zzql;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.login.SSOLoginActivity;
import com.elrinix.app.podcast.ui.login.SignupActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.elrinix.app.podcast.ui.publish.recording.AudioMakerActivity;

import java.util.ArrayList;

/**
 * One receiver class serves several unrelated broadcasts. The kind value picks the handler in
 * onReceive and fixes what type the target must have, because each case casts it without a check.
 * Kinds 0 to 5 have their own cases; any other value falls to the default case.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final int kind;
    /**
     * The target is not final, so a holder of the receiver can replace it; the replacement must
     * keep the class its kind casts to.
     */
    public Object target;

    public EventReceiver(int kind, Object target, boolean unusedFlag) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // These getClass calls act as null checks: each throws NullPointerException when
                // its value is null, and the result is discarded.
                context.getClass();
                intent.getClass();
                Logger4.debug("in personal center: on receive");
                AccountFragment accountFragment = (AccountFragment) this.target;
                // Every broadcast reloads the profile for the fragment's current activity with the
                // flag set to true; nothing in the intent is read.
                accountFragment.getAccountViewModel().loadUserProfile(accountFragment.getActivity(), true);
                return;
            case 1:
                AudioMakerActivity audioMakerActivity = (AudioMakerActivity) this.target;
                // A wired headset broadcast without a state extra changes nothing. A state of 0
                // turns headset mode off, and any other value, such as 1, turns it on.
                if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
                    if (intent.hasExtra("state")) {
                        if (intent.getIntExtra("state", -1) == 0) {
                            Logger4.info("on headset PLUGOUT.");
                            audioMakerActivity.audioRecorder.setHeadsetMode(false);
                            return;
                        } else {
                            Logger4.info("on headset PLUGIN.");
                            audioMakerActivity.audioRecorder.setHeadsetMode(true);
                            return;
                        }
                    }
                    return;
                }
                if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(intent.getAction())) {
                    // Profile 1 is the platform's headset profile and 0 its disconnected state.
                    // The adapter's current state is queried instead of the intent's extras, so
                    // any nonzero state, including connecting or disconnecting, counts as
                    // connected.
                    if (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(1) == 0) {
                        Logger4.info("bluetooth headset:DISCONNECTED");
                        audioMakerActivity.audioRecorder.setHeadsetMode(false);
                        return;
                    } else {
                        Logger4.info("bluetooth headset:CONNECTED");
                        audioMakerActivity.audioRecorder.setHeadsetMode(true);
                        return;
                    }
                }
                // Other actions are ignored.
                return;
            case 2:
                MyDraftsActivity myDraftsActivity = (MyDraftsActivity) this.target;
                context.getClass();
                intent.getClass();
                // Any other action is ignored. Each getExtras().getClass() throws
                // NullPointerException when the intent has no extras, so a progress broadcast must
                // carry a bundle.
                if ("com.elrinix.app.podcast.uploadprogress".equals(intent.getAction())) {
                    Bundle extras = intent.getExtras();
                    extras.getClass();
                    // Missing string extras default to an empty string, except podcastid, which
                    // defaults to "0"; is_scheduled defaults to false.
                    String episodeId = extras.getString("episodeid", "");
                    Bundle titleExtras = intent.getExtras();
                    titleExtras.getClass();
                    String episodeTitle = titleExtras.getString("episode_title", "");
                    Bundle createdIdExtras = intent.getExtras();
                    createdIdExtras.getClass();
                    String createdEpisodeId = createdIdExtras.getString("created_episode_id", "");
                    Bundle shareUrlExtras = intent.getExtras();
                    shareUrlExtras.getClass();
                    String shareUrl = shareUrlExtras.getString("share_url", "");
                    Bundle podcastIdExtras = intent.getExtras();
                    podcastIdExtras.getClass();
                    String podcastId = podcastIdExtras.getString("podcastid", "0");
                    Bundle tagExtras = intent.getExtras();
                    tagExtras.getClass();
                    String podcastIdTag = tagExtras.getString("podcast_id_tag", "");
                    Bundle errorExtras = intent.getExtras();
                    errorExtras.getClass();
                    String errorMsg = errorExtras.getString("error_msg", "");
                    Bundle scheduledExtras = intent.getExtras();
                    scheduledExtras.getClass();
                    boolean isScheduled = scheduledExtras.getBoolean("is_scheduled", false);
                    // The toast does not stop processing; the state below is still applied.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        AppUtils2.showToast(myDraftsActivity, Toast.LENGTH_SHORT, errorMsg);
                    }
                    Object[] logArgs = new Object[3];
                    logArgs[0] = podcastIdTag;
                    logArgs[1] = podcastId;
                    Bundle stateExtras = intent.getExtras();
                    stateExtras.getClass();
                    // getInt gives 0 when state is absent, which takes the path for unfinished
                    // states.
                    int state = stateExtras.getInt("state");
                    logArgs[2] = Integer.valueOf(state);
                    Logger4.debug("----Receive one uploading status broadcast. podcast_id_tag = %s, podcast_id = %s, state = %d", logArgs);
                    // State 3 marks the podcast changed through DatabaseManager and wraps the
                    // extras in PublishResult for BackgroundTaskCoroutine2; the drafts list below
                    // is not touched for this state.
                    if (state == 3) {
                        DatabaseManager.markPodcastChanged(podcastId);
                        BatchDeleteViewModel draftsViewModel = myDraftsActivity.getDraftsViewModel();
                        PublishResult publishResultHandler = new PublishResult(isScheduled, myDraftsActivity, podcastId, podcastIdTag, createdEpisodeId, shareUrl, episodeTitle);
                        // Handles the finished upload inside the view model's coroutine scope
                        TaskUtils.launch(ViewModelKt.getViewModelScope(draftsViewModel), null, null, new BackgroundTaskCoroutine2(draftsViewModel, publishResultHandler, null, 8), 3);
                        return;
                    }
                    // For other states, only the first draft whose id equals episodeid gets the
                    // new publish state, and its row is redrawn. For example, state 2 with
                    // episodeid "e7" updates that one draft and stops. With no match, or no
                    // adapter yet, the list stays unchanged.
                    episodeId.getClass();
                    ArrayList draftList = myDraftsActivity.drafts;
                    Logger4.debug("refreshUploadingFailedItem:%s", episodeId);
                    if (myDraftsActivity.draftAdapter != null) {
                        for (int position = 0; position < draftList.size(); position++) {
                            if (((EpisodeDraft) draftList.get(position)).getId() != null && Intrinsics.areEqual(((EpisodeDraft) draftList.get(position)).getId(), episodeId)) {
                                ((EpisodeDraft) draftList.get(position)).setPublishState(state);
                                myDraftsActivity.draftAdapter.notifyItemChanged(position);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            // Kinds 3 to 5 never read the intent: any broadcast delivered to the receiver closes
            // the target activity.
            case 3:
                Logger4.debug("on receive");
                ((SSOLoginActivity) this.target).finish();
                return;
            case 4:
                Logger4.debug("on receive");
                ((SettingsActivity) this.target).finish();
                return;
            case 5:
                Logger4.debug("on receive");
                ((SignupActivity) this.target).finish();
                return;
            default:
                // The measurement library's own receiver handles its trigger and batch broadcasts.
                new AppMeasurementReceiver().onReceive(context, intent);
                return;
        }
    }

    /**
     * Sets the same fields as the other constructor, with the target given before the kind.
     */
    public EventReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
