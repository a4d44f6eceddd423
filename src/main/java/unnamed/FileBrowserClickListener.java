/*
 * Click handler for FileBrowserActivity whose kind picks the action. Kind 0 closes the activity
 * without setting a result. Any other kind returns the activity's customFolder under the
 * "custom_folder" extra with RESULT_OK before closing. Both paths apply the exit transition after
 * finish.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.personalcenter.FileBrowserActivity;

public final class FileBrowserClickListener implements View.OnClickListener {
    public final int kind;
    public final FileBrowserActivity activity;

    public FileBrowserClickListener(FileBrowserActivity fileBrowserActivity, int i) {
        this.kind = i;
        this.activity = fileBrowserActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                int i = FileBrowserActivity.REQUEST_CODE;
                this.activity.finish();
                AppUtils2.overrideExitTransition(this.activity);
                break;
            default:
                int i2 = FileBrowserActivity.REQUEST_CODE;
                Logger4.debug("");
                Intent intent = new Intent();
                intent.putExtra("custom_folder", this.activity.customFolder);
                // The result must be set before finish so the caller receives it.
                this.activity.setResult(Activity.RESULT_OK, intent);
                this.activity.finish();
                AppUtils2.overrideExitTransition(this.activity);
                break;
        }
    }
}
