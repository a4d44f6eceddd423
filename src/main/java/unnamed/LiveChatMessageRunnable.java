/*
 * Applies one incoming live-room RTM message to LiveRoomManager, with the action chosen by
 * variant. Variants 0 and 1 mute or unmute local audio and report that state, and 2 appends the
 * message to speakerList. Any other value builds a SuperChat and puts it at the front of
 * audienceList. Lists are changed in place and then set again on their LiveData so observers see
 * the change.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elrinix.app.podcast.model.LiveTask;
import com.elrinix.app.podcast.model.RtmMessageWrapper;
import com.elrinix.app.podcast.model.SuperChat;
import com.elrinix.app.podcast.model.UserProfile;

import java.util.List;

public final class LiveChatMessageRunnable implements Runnable {
    public final int variant;
    public final RtmMessageWrapper message;
    public final LiveRoomManager liveRoom;

    /**
     * This constructor fixes variant at 3, so run takes the super chat branch.
     */
    public LiveChatMessageRunnable(RtmMessageWrapper rtmMessageWrapper, LiveRoomManager liveRoomManager) {
        this.variant = 3;
        this.message = rtmMessageWrapper;
        this.liveRoom = liveRoomManager;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        LiveRoomManager liveRoomManager = this.liveRoom;
        RtmMessageWrapper m = this.message;
        switch (variant) {
            case 0:
                liveRoomManager.muteLocalAudio(true);
                liveRoomManager.onMuteStateReceived(m, true);
                return;
            case 1:
                liveRoomManager.muteLocalAudio(false);
                liveRoomManager.onMuteStateReceived(m, false);
                return;
            case 2: {
                MutableLiveData chatMessages = liveRoomManager.speakerList;
                List messages = (List) chatMessages.getValue();
                if (messages != null) {
                    messages.add(m);
                }
                // Keep the chat list bounded by dropping the oldest half once it grows too long.
                List current = (List) chatMessages.getValue();
                // The size check runs after the append; at 1000 entries the first 500 are cleared
                // through subList, leaving the newest 500.
                if ((current != null ? current.size() : 0) >= 1000) {
                    List trimmed = (List) chatMessages.getValue();
                    if (trimmed != null) {
                        List oldest = trimmed.subList(0, 500);
                        if (oldest != null) {
                            oldest.clear();
                        }
                    }
                }
                // Setting the same list instance again is what notifies observers, and
                // LiveData.setValue must run on the main thread.
                chatMessages.setValue(chatMessages.getValue());
                return;
            }
            default:
                UserProfile userProfile = new UserProfile();
                userProfile.setNickname(m.getNickname());
                userProfile.setPhoto(m.getPhoto());
                String userId = m.getUserId();
                // A missing user id becomes 0, while a non-numeric one makes parseInt throw
                // NumberFormatException.
                userProfile.setId(userId != null ? Integer.parseInt(userId) : 0);
                userProfile.setId_tag(m.getIdTag());
                String text = m.getText();
                LiveData liveData = liveRoomManager.liveTask;
                MutableLiveData mutableLiveData = liveRoomManager.audienceList;
                LiveTask liveTask = (LiveTask) liveData.getValue();
                // Without a live task the price falls back to 70.
                Integer price = liveTask != null ? liveTask.getSuperChatGoldenBeanPrice() : 70;
                SuperChat superChat = new SuperChat(text, price, userProfile);
                List list = (List) mutableLiveData.getValue();
                if (list != null) {
                    // Index 0 keeps the newest super chat first.
                    list.add(0, superChat);
                }
                mutableLiveData.setValue(mutableLiveData.getValue());
                return;
        }
    }

    /**
     * Lets the caller choose variant 0, 1 or 2 explicitly.
     */
    public LiveChatMessageRunnable(LiveRoomManager liveRoomManager, RtmMessageWrapper rtmMessageWrapper, int i) {
        this.variant = i;
        this.liveRoom = liveRoomManager;
        this.message = rtmMessageWrapper;
    }
}
