/*
 * Reacts to Agora RTM call-invitation events for a live room and applies them to a shared
 * LiveRoomManager. Incoming invitations are refused when speaking is off or the mic slots are
 * full, auto-accepted for users already speaking or listed as co-hosts, and otherwise recorded in
 * the manager's userStates and handed to a background task. Canceled or failed incoming
 * invitations put the requesting user's hand down, an accepted outgoing invitation makes the local
 * user a host, and a refused one may post a toast. The remaining callbacks only log.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.live.LivecastService;
import com.elrinix.app.podcast.model.ApplyMicResponse;
import com.elrinix.app.podcast.model.LatestCoHostResult;
import com.elrinix.app.podcast.model.LiveCoHostInfo;
import com.elrinix.app.podcast.model.RtmMessageWrapper;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmCallManager;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public final class RtmCallEventHandler implements RtmCallEventListener {
    /**
     * All state read or changed here lives on this manager: mic states, speaker flags, the call
     * manager and co-host list.
     */
    public final LiveRoomManager viewModel;

    public RtmCallEventHandler(LiveRoomManager liveViewModel) {
        this.viewModel = liveViewModel;
    }

    /**
     * The peer accepted this user's outgoing invitation, so the local user is promoted to host.
     */
    @Override // io.agora.rtm.RtmCallEventListener
    public final void onLocalInvitationAccepted(LocalInvitation invitation, String channelId) {
        Logger3.d("返回给主叫：被叫已接受呼叫邀请。 p1 = %s", channelId);
        this.viewModel.becomeHost();
    }

    /**
     * Only logs; the manager's state is not touched.
     */
    @Override // io.agora.rtm.RtmCallEventListener
    public final void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        Logger3.d("返回给主叫：呼叫邀请已被取消。");
    }

    @Override // io.agora.rtm.RtmCallEventListener
    public final void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        Logger3.d("返回给主叫：呼叫邀请进程失败。 p1 = %d", i);
    }

    @Override // io.agora.rtm.RtmCallEventListener
    public final void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        Logger3.d("返回给主叫：被叫已收到呼叫邀请");
    }

    @Override // io.agora.rtm.RtmCallEventListener
    public final void onLocalInvitationRefused(LocalInvitation localInvitation, String str) {
        // The peer's reply is a JSON ApplyMicResponse; only a type equal to "disable"
        // (case-sensitive) posts the call-in-disabled toast, while "reject", other types, a
        // missing reply or a null type do nothing.
        Logger3.d("on local invitation refused 返回给主叫：被叫已拒绝呼叫邀请。 p1 = %s, response = %s", str, localInvitation != null ? localInvitation.getResponse() : null);
        try {
            Type type = new ApplyMicResponseTypeToken().getType();
            String response2 = localInvitation != null ? localInvitation.getResponse() : null;
            // Acts as a null check on the token type.
            type.getClass();
            ApplyMicResponse response = (ApplyMicResponse) AppUtils5.getJsonParser().fromJson(response2, type);
            Logger3.d("on local invitation refused apply mic response = %s", response);
            if ((response != null ? response.getType() : null) != null && !kotlin.text.StringsKt.equals(response.getType(), "reject", false) && kotlin.text.StringsKt.equals(response.getType(), "disable", false)) {
                this.viewModel.toastResId.postValue(R.string.live_call_in_disable_for_audience);
            }
        } catch (Exception exception) {
            // Parse failures are logged and swallowed so they do not escape this callback.
            Logger3.error("on local invitation refused error = %s", exception);
        }
    }

    @Override // io.agora.rtm.RtmCallEventListener
    public final void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        Logger3.d(StringConcat.concat("返回给被叫：接受呼叫邀请成功: ", remoteInvitation != null ? remoteInvitation.getContent() : null));
    }

    @Override // io.agora.rtm.RtmCallEventListener
    public final void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        Logger3.d(StringConcat.concat("返回给被叫：主叫已取消呼叫邀请: ", remoteInvitation != null ? remoteInvitation.getContent() : null));
        // The user id in the content must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException otherwise and nothing here catches it.
        String content = remoteInvitation != null ? remoteInvitation.getContent() : null;
        LiveRoomManager viewModel = this.viewModel;
        viewModel.getClass();
        RtmMessageWrapper parseRtmMessage = LiveRoomManager.parseMessage(content);
        // Without a parsable message or user id, the cancel is ignored.
        if (parseRtmMessage != null && parseRtmMessage.getUserId() != null) {
            viewModel.handsDownUser(Integer.parseInt(parseRtmMessage.getUserId()));
        }
    }

    @Override // io.agora.rtm.RtmCallEventListener
    public final void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
        Logger3.d("返回给被叫：来自主叫的呼叫邀请进程失败。");
        String content = remoteInvitation != null ? remoteInvitation.getContent() : null;
        LiveRoomManager viewModel = this.viewModel;
        viewModel.getClass();
        // Same handling as a cancel: the requester's hand is put down.
        RtmMessageWrapper parseRtmMessage = LiveRoomManager.parseMessage(content);
        if (parseRtmMessage != null && parseRtmMessage.getUserId() != null) {
            viewModel.handsDownUser(Integer.parseInt(parseRtmMessage.getUserId()));
        }
    }

    @Override // io.agora.rtm.RtmCallEventListener
    public final void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        String content = remoteInvitation != null ? remoteInvitation.getContent() : null;
        LiveRoomManager viewModel = this.viewModel;
        ArrayMap arrayMap = viewModel.userStates;
        // isCallIn in the log is the current speaker-allowed flag.
        Object[] objArr = {content, viewModel.isSpeakerAllowed.getValue()};
        Logger3.d("返回给被叫：收到一个呼叫邀请。content = %s, isCallIn = %b", objArr);
        // Refuses when speaking is switched off (a null flag does not count as off) or userStates
        // already holds maxMicPeople entries, e.g. 4 entries with a limit of 4.
        if (Intrinsics.areEqual(viewModel.isSpeakerAllowed.getValue(), Boolean.FALSE) || arrayMap.values().size() >= viewModel.maxMicPeople) {
            if (remoteInvitation != null) {
                // Agora returns this response to the caller, whose onLocalInvitationRefused reads
                // the "disable" type.
                remoteInvitation.setResponse(AppUtils5.toJson(new ApplyMicResponse("disable")));
            }
            RtmCallManager rtmCallManager = viewModel.rtmCallManager;
            // With no call manager the invitation is neither refused nor accepted.
            if (rtmCallManager != null) {
                rtmCallManager.refuseRemoteInvitation(remoteInvitation, new InvitationResult(1));
                return;
            }
            return;
        }
        // Content without a user id leaves the invitation unanswered and unrecorded.
        RtmMessageWrapper parseRtmMessage = LiveRoomManager.parseMessage(remoteInvitation != null ? remoteInvitation.getContent() : null);
        if (parseRtmMessage != null && parseRtmMessage.getUserId() != null) {
            ArrayMap arrayMap2 = (ArrayMap) viewModel.speakerVolumes.getValue();
            if (arrayMap2 != null) {
                String userId = parseRtmMessage.getUserId();
                // speakerVolumes is keyed by the numeric id, so the string id is parsed first; a
                // user already in it is accepted without a request.
                if (arrayMap2.containsKey(userId != null ? Integer.valueOf(Integer.parseInt(userId)) : null)) {
                    Logger3.d("auto accept an invited host");
                    RtmCallManager rtmCallManager2 = viewModel.rtmCallManager;
                    if (rtmCallManager2 != null) {
                        rtmCallManager2.acceptRemoteInvitation(remoteInvitation, new InvitationResult(0));
                        return;
                    }
                    return;
                }
            }
            String userId2 = parseRtmMessage.getUserId();
            LiveData liveData = viewModel.coHostResult;
            Logger3.d("is remote invitation from co host user id = " + userId2 + ", co-host list = " + liveData.getValue());
            // Next check: an id matching any co-host in the latest co-host list, compared as
            // strings, is also accepted straight away.
            if (!TextUtils.isEmpty(userId2)) {
                LatestCoHostResult latestCoHostResult = (LatestCoHostResult) liveData.getValue();
                List<LiveCoHostInfo> hostList;
                int i;
                if (latestCoHostResult != null && (hostList = latestCoHostResult.getHosts()) != null) {
                    i = hostList.size();
                } else {
                    i = 0;
                }
                // An empty or missing host list skips the scan.
                if (i > 0) {
                    LatestCoHostResult latestCoHostResult2 = (LatestCoHostResult) liveData.getValue();
                    Iterable<LiveCoHostInfo> hosts2 = latestCoHostResult2 != null ? latestCoHostResult2.getHosts() : null;
                    if (hosts2 != null) {
                        Iterator it = hosts2.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (Intrinsics.areEqual(((LiveCoHostInfo) it.next()).getUserId(), userId2)) {
                                Logger2 tree = Logger3.tree;
                                tree.setTag("LIVE-MANAGER");
                                tree.log("auto accept an invited host remote");
                                RtmCallManager rtmCallManager3 = viewModel.rtmCallManager;
                                if (rtmCallManager3 != null) {
                                    rtmCallManager3.acceptRemoteInvitation(remoteInvitation, new InvitationResult(0));
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
            }
            String userId3 = parseRtmMessage.getUserId();
            // These getClass calls are null checks; they throw NullPointerException if the id or
            // the invitation is null.
            userId3.getClass();
            remoteInvitation.getClass();
            // userStates is keyed by the string id, and this entry counts toward the maxMicPeople
            // limit for later invitations.
            arrayMap.put(userId3, remoteInvitation);
            String userId4 = parseRtmMessage.getUserId();
            InvitationHandler handler = new InvitationHandler(viewModel, viewModel.service, 1);
            // The pending request is passed to a background task with the manager, the user id and
            // a handler built on the manager's service.
            BackgroundTasks.launch(new DispatchRunnable3(viewModel, userId4, 11, handler));
        }
    }

    @Override // io.agora.rtm.RtmCallEventListener
    public final void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        Logger3.d(StringConcat.concat("返回给被叫：拒绝呼叫邀请成功: ", remoteInvitation != null ? remoteInvitation.getContent() : null));
    }
}
