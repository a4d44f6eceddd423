/*
 * Handles a long press on a live-room chat message. Pressing one's own message opens the sender's
 * profile, while pressing someone else's sets that user as the @-mention target in the view model.
 * The press is reported as handled in every case.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.model.json.UserProfileInfo;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

import java.util.ArrayList;

public final class MessageLongClickListener implements View.OnLongClickListener {

    public final LiveAudioMessageAdapter holder;

    public final int position;

    public MessageLongClickListener(LiveAudioMessageAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View v) {
        LiveAudioActivity activity = holder.activity;
        // If the activity, the adapter, the message list or the message at the position is
        // missing, nothing happens.
        if (activity != null) {
            LiveAudioMessageAdapter adapter = activity.messageAdapter;
            RtmMessageWrapper msg = null;
            if (adapter != null) {
                ArrayList ms = adapter.messages;
                if (ms != null) {
                    // The position is fixed when the listener is made; if the list has since
                    // shrunk, get throws IndexOutOfBoundsException.
                    msg = (RtmMessageWrapper) ms.get(position);
                }
            }
            if (msg != null) {
                String targetUserId = msg.getUserId();
                String currentUserId = null;
                UserProfileInfo info = activity.userProfileInfo;
                if (info != null) {
                    UserProfile user = info.getUser_profile();
                    if (user != null) {
                        // The numeric id is turned into a String so it can be compared with the
                        // message's user id.
                        currentUserId = String.valueOf(user.getId());
                    }
                }
                // With no profile loaded, currentUserId stays null, and the message counts as
                // someone else's unless its user id is also null.
                if (Intrinsics.areEqual(targetUserId, currentUserId)) {
                    activity.openMessageSenderProfile(position);
                } else {
                    String name = msg.getUserId();
                    String str = LiveUtil.buildAtPrefix(msg.getNickname());
                    AtTargetUser at = new AtTargetUser(name, str);
                    LiveAudioViewModel vm = activity.mVM;
                    if (vm != null) {
                        vm.atTargetUserData.setValue(at);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                        throw null;
                    }
                }
            }
        }
        return true;
    }

}
