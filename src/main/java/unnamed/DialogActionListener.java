package unnamed;

import android.content.DialogInterface;

import com.elrinix.app.podcast.model.MyLiveTask;
import com.elrinix.app.podcast.ui.liveroom.mylive.MyLiveListActivity;

/**
 * Positive buttons of the my-live list's dialogs: kind 9 starts the scheduled task although its
 * start time is still ahead; kind 17 opens the upgrade page whose link the start result gave.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MyLiveListActivity activity;
    public final Object arg;

    public DialogActionListener(int kind, MyLiveListActivity activity, Object arg) {
        this.kind = kind;
        this.activity = activity;
        this.arg = arg;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MyLiveListActivity activity = this.activity;
        if (this.kind == 17) {
            AbstractAppUtils.openWebView(activity, 0, (String) this.arg);
            return;
        }
        MyLiveTask task = (MyLiveTask) this.arg;
        String liveTaskId = task.getLiveTaskId();
        String channelId = activity.channelId;
        if (channelId != null && liveTaskId != null) {
            activity.selectedLiveTaskId = liveTaskId;
            activity.viewModel.searchTasks(channelId, liveTaskId);
        }
    }
}
