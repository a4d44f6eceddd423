package unnamed;

import android.os.SystemClock;

import com.elrinix.app.podcast.model.UserProfile;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmAttribute;

import java.util.Arrays;

/**
 * The outcome of the RTM log-in of a room entry: on success the user's profile is set as its RTM
 * attributes and the room's RTM channel is joined
 * (which then joins the RTC channel); a failure is logged and the room is left for the others.
 */
public final class LoginCallbackHandler implements ResultCallback<Void> {
    public final long startTime;
    public final LiveRoomManager manager;

    public LoginCallbackHandler(long startTime, LiveRoomManager manager) {
        this.startTime = startTime;
        this.manager = manager;
    }

    @Override
    public void onSuccess(Void result) {
        Logger4.d("rtm login success: " + (SystemClock.uptimeMillis() - startTime) + " ms");
        // The others in the room read this user's profile from its attributes (VariantHolder.handleUserAttributes).
        UserProfile me = manager.myProfileInfo != null ? manager.myProfileInfo.getUser_profile() : null;
        if (me != null && manager.rtmClient != null) {
            manager.rtmClient.setLocalUserAttributes(Arrays.asList(new RtmAttribute("userId", String.valueOf(me.getId())),
                    new RtmAttribute("nickname", me.getNickname()), new RtmAttribute("idTag", me.getId_tag()),
                    new RtmAttribute("photo", me.getPhoto()), new RtmAttribute("follower", String.valueOf(me.getFollowersCount())),
                    new RtmAttribute("following", me.getFollowing_count())), null);
        }
        BackgroundTasks.launch(manager::createAndJoinRtmChannel);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("rtm login failed: " + errorInfo);
        manager.roomError.postValue(errorInfo != null ? errorInfo.getErrorDescription() : null);
    }
}
