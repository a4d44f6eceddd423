/*
 * Click handler for the group recording end screen. Action 0 only closes the activity. Any other
 * action opens MyDraftsActivity with the slide animation bundle and then closes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.grouprecording.GroupRecordingEndActivity;
import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;

public final class GroupRecordingEndClickListener implements View.OnClickListener {
    // 0 closes the screen, otherwise opens the drafts first
    public final int action;
    public final GroupRecordingEndActivity activity;

    public GroupRecordingEndClickListener(GroupRecordingEndActivity groupRecordingEndActivity, int i) {
        this.action = i;
        this.activity = groupRecordingEndActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        GroupRecordingEndActivity groupRecordingEndActivity = this.activity;
        switch (i) {
            case 0:
                groupRecordingEndActivity.finish();
                return;
            default:
                // Calling finish after startActivity takes this screen off the back stack, so Back
                // from the drafts list does not return to it.
                groupRecordingEndActivity.startActivity(new Intent(groupRecordingEndActivity, MyDraftsActivity.class), AppUtils2.getSlideAnimationBundle(groupRecordingEndActivity));
                groupRecordingEndActivity.finish();
                return;
        }
    }
}
