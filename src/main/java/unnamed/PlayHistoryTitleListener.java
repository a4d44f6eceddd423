/*
 * Title bar handler shared by two play history screens. Each constructor sets exactly one of the
 * two activity fields and leaves the other null. The left button finishes that screen. The right
 * button asks for confirmation before clearing history, and the clearing handler depends on which
 * screen is held.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class PlayHistoryTitleListener implements TitleBar.TitleClickListener {
    public final PlayHistoryOnFirebaseActivity activity;
    /** The older play history screen (local history), when this listener serves it. */
    public final com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity localActivity;

    public PlayHistoryTitleListener(PlayHistoryOnFirebaseActivity activity) {
        this.activity = activity;
        this.localActivity = null;
    }

    public PlayHistoryTitleListener(com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity activity) {
        this.activity = null;
        this.localActivity = activity;
    }

    @Override
    public final void onLeftBtnClick(View v) {
        // Both handlers test localActivity first, and since one field is always null, only one
        // screen is affected.
        Activity activity = this.localActivity != null ? this.localActivity : this.activity;
        activity.finish();
        AppUtils2.overrideExitTransition(activity);
    }

    @Override
    public final void onRightBtnClick(View v) {
        if (this.localActivity != null) {
            // The local history is cleared by DialogClickHandler kind 11.
            new AlertDialog.Builder(localActivity)
                    .setMessage(R.string.are_you_sure_to_clear_play_history)
                    .setCancelable(true).setPositiveButton(R.string.ok, new DialogClickHandler(localActivity, 11))
                    .setNegativeButton(R.string.cancel, new DialogClickListener6(14)).show();
            return;
        }
        // The other screen uses DialogClickHandler kind 12, and cancel uses DialogClickListener6
        // kind 14 for both screens. Because the dialog is cancelable, back also dismisses it.
        PlayHistoryOnFirebaseActivity activity = this.activity;
        new AlertDialog.Builder(activity)
                .setMessage(R.string.are_you_sure_to_clear_play_history)
                .setCancelable(true).setPositiveButton(
                        R.string.ok, new DialogClickHandler(activity, 12)
                ).setNegativeButton(R.string.cancel, new DialogClickListener6(14)).show();
    }
}
