/*
 * Dialog button handler that opens a live room for the last live task, passing the task id,
 * channel id and host flag to LiveRoomLauncher. The button pressed is not checked, so any button
 * that triggers this listener opens the room.
 */
package unnamed;

import android.content.DialogInterface;

import com.elrinix.app.podcast.model.LastLiveTaskData;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class LiveTaskClickListener implements DialogInterface.OnClickListener {
    public final NewHomeActivity activity;
    public final LastLiveTaskData taskData;

    public LiveTaskClickListener(NewHomeActivity activity, LastLiveTaskData taskData) {
        this.activity = activity;
        this.taskData = taskData;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        int defaultTabIndex = NewHomeActivity.DEFAULT_TAB_INDEX;
        int defaultIndex = LiveAudioActivity.DEFAULT_VALUE;
        LastLiveTaskData task = this.taskData;
        String liveTaskId = task.getLiveTaskId();
        String channelId = task.getChannelId();
        Boolean isHost = task.isHost();
        // The launcher receives the negation of the task's live-mode flag, so a task in live mode
        // passes false and any other task passes true.
        Boolean notLiveMode = !task.isLiveMode();
        // The second argument is always null here; the activity stored at construction is the
        // context the room is opened from.
        LiveRoomLauncher.openLiveRoom(this.activity, null, liveTaskId, channelId, isHost, notLiveMode);
    }

}
