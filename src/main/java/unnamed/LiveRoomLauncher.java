package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.MediaControllerCompat;

import com.elrinix.app.podcast.model.json.LiveTaskResult;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/**
 * Opens the live room (LiveAudioActivity) for a live task: the task result when the caller has
 * one, the task and channel ids, whether this user hosts it and whether it is a group recording.
 */
public final class LiveRoomLauncher {
    private LiveRoomLauncher() {
    }

    public static void launch(Context context, LiveTaskResult taskResult, String liveTaskId, String channelId,
            Boolean isHost, Boolean isGroupRecording) {
        Intent intent = new Intent(context, LiveAudioActivity.class);
        intent.putExtra("live_room_param_key", taskResult);
        intent.putExtra("live_room_id_param_key", liveTaskId);
        intent.putExtra("live_channel_id_param_key", channelId);
        intent.putExtra("live_room_is_host", Boolean.TRUE.equals(isHost));
        intent.putExtra("live_room_is_group_recording", Boolean.TRUE.equals(isGroupRecording));
        context.startActivity(intent);
    }

    public static void openLiveRoom(Context context, LiveTaskResult taskResult, String liveTaskId, String channelId,
            Boolean isHost, Boolean isGroupRecording) {
        launch(context, taskResult, liveTaskId, channelId, isHost, isGroupRecording);
    }

    /** A live room that is not a group recording. */
    public static void openLiveRoomSimple(Context context, LiveTaskResult taskResult, String liveTaskId, String channelId,
            Boolean isHost) {
        launch(context, taskResult, liveTaskId, channelId, isHost, Boolean.FALSE);
    }

    /**
     * Pauses the app's own player, so a recording or a draft preview does not play over it. The
     * context is the caller's; nothing happens while no player session is connected.
     */
    public static void release(Context context) {
        MediaControllerCompat controller = (MediaControllerCompat) MediaPlaybackManager.controllerLiveData.getValue();
        if (controller != null) {
            controller.getTransportControls().pause();
        }
    }

    /** Opens the scheduled group recordings list (after a group recording is scheduled). */
    public static void startScheduledGroupRecording(android.app.Activity activity) {
        activity.startActivity(new android.content.Intent(activity,
                com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity.class));
    }
}
