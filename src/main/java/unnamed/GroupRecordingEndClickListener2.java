package unnamed;

import android.content.DialogInterface;

import com.elrinix.app.podcast.ui.liveroom.grouprecording.GroupRecordingEndActivity;

/**
 * Dialog button handler. Action 0 finishes the activity, and any other action asks the view model
 * to retry. The pressed button is ignored.
 */
public final class GroupRecordingEndClickListener2 implements DialogInterface.OnClickListener {
    public final int action;
    public final GroupRecordingEndActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0:
                int finishState = GroupRecordingEndActivity.state;
                this.activity.finish();
                return;
            default:
                int retryState = GroupRecordingEndActivity.state;
                this.activity.getViewModel().retry();
                return;
        }
    }

    public GroupRecordingEndClickListener2(GroupRecordingEndActivity groupRecordingEndActivity, int action) {
        this.action = action;
        this.activity = groupRecordingEndActivity;
    }
}
