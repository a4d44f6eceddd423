/*
 * A Runnable that captures a target and two arguments and, when run, performs one fixed action
 * chosen by opcode. Each opcode casts target, arg1 and arg2 to its own types, so the constructor's
 * callers must pass matching objects. The actions forward media3 renderer and DRM events, update
 * live room state, request RTM user attributes, and report to Crashlytics. Any opcode without a
 * case, such as 1 or 21, starts work through a WorkLauncherImpl's Processor.
 */
package unnamed;

import android.media.AudioTrack;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.elrinix.app.podcast.model.UserProfile;

import io.agora.rtm.RtmClient;

import java.util.List;
import java.util.Map;

public final class DispatchRunnable3 implements Runnable {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ Object target;

    public /* synthetic */ DispatchRunnable3(Object target, Object arg1, int opcode, Object arg2) {
        this.opcode = opcode;

        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public final /* synthetic */ Object arg1;
    public final /* synthetic */ Object arg2;

    @Override
    public final void run() {
        // Each case returns, so only one action runs per call. Only an unlisted opcode reaches the
        // startWork call after the switch.
        switch (this.opcode) {
            case 20:
                ((VideoRendererEventListener.EventDispatcher) this.target).inputFormatChanged((Format) this.arg1, (DecoderReuseEvaluation) this.arg2);
                return;
            case 14:
                ((LiveRoomManager) this.target).updateAudioState(((UserProfile) this.arg1).getId(), (IconSpec) this.arg2);
                return;
            case 13:
                final LiveRoomManager liveRoomManager = (LiveRoomManager) this.target;
                final MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.arg1;
                final TaggedDelegate taggedDelegate = (TaggedDelegate) this.arg2;
                Logger4.d("finish mic success");
                // The holder is stored as eventBus before leaving the room and then the RTM
                // channel. The order is kept so that both leave steps run after the assignment.
                liveRoomManager.eventBus = multiTypeHolder;
                liveRoomManager.leaveRoom();
                liveRoomManager.leaveRtmChannel(taggedDelegate);
                return;
            case 12:
                final UserProfile targetProfile = (UserProfile) this.target;
                final LiveRoomManager liveRoomManager3 = (LiveRoomManager) this.arg1;
                List value = null;
                MutableLiveData liveData = liveRoomManager3.viewers;
                final UserProfile userProfile = (UserProfile) this.arg2;
                // A profile in the live room's fan club is removed from hostSpeakers; any other
                // profile is removed from coHostList. A null list value is skipped.
                if (targetProfile.isInFanClubOfLiveRoom()) {
                    List value2 = (List) liveRoomManager3.hostSpeakers.getValue();
                    if (value2 != null) {
                        value2.remove(userProfile);
                    }
                } else {
                    value = (List) liveRoomManager3.coHostList.getValue();
                    if (value != null) {
                        value.remove(userProfile);
                    }
                }
                List<UserProfile> list = (List<UserProfile>) liveData.getValue();
                // The viewer list is changed in place, so the same list is set again only when
                // remove returned true. This re-set notifies observers. For viewers [A, B],
                // removing B sets [A]; removing C changes nothing and notifies no one.
                if (list != null && list.remove(userProfile)) {
                    liveData.setValue(liveData.getValue());
                    return;
                }
                return;
            case 11:
                final LiveRoomManager liveRoomManager4 = (LiveRoomManager) this.target;
                final String s2 = (String) this.arg1;
                final ApiCallback apiCallback = (ApiCallback) this.arg2;
                // The callback wraps the ApiCallback, the manager, kind 1 and the requested user
                // id.
                final VariantHolder callback = new VariantHolder(apiCallback, liveRoomManager4, 1, s2);
                final RtmClient rtmClient = liveRoomManager4.rtmClient;
                // When there is no RTM client, the request is dropped and the ApiCallback is never
                // invoked.
                if (rtmClient != null) {
                    rtmClient.getUserAttributes(s2, new UserAttributesCallback(callback, 0));
                    return;
                }
                return;
            case 9:
                ((DrmSessionEventListener) this.arg1).onDrmKeysLoaded(((DrmSessionEventListener.EventDispatcher) this.target).windowIndex, ((DrmSessionEventListener.EventDispatcher) this.target).mediaPeriodId, (KeyRequestInfo) this.arg2);
                return;
            case 8:
                ((DrmSessionEventListener) this.arg1).onDrmSessionManagerError(((DrmSessionEventListener.EventDispatcher) this.target).windowIndex, ((DrmSessionEventListener.EventDispatcher) this.target).mediaPeriodId, (Exception) this.arg2);
                return;
            case 5:
                ((CrashlyticsCore) this.target).setCustomKeys((Map) this.arg2);
                ((CrashlyticsCore) this.target).logException((Throwable) this.arg1);
                return;
            case 0:
                ((AudioRendererEventListener.EventDispatcher) this.target).inputFormatChanged((Format) this.arg1, (DecoderReuseEvaluation) this.arg2);
                return;
        }
        ((WorkLauncherImpl) this.target).getProcessor().startWork((StartStopToken) this.arg1, (WorkerParameters.RuntimeExtras) this.arg2);
    }
}
