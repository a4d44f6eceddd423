/*
 * Handles the title bar's two buttons for FoldersListActivity: the left one finishes the screen
 * and applies the app's exit transition, and the right one calls selectFolder with -1.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.podcast.ui.home.follow.FoldersListActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class FoldersListTitleListener implements TitleBar.TitleClickListener {
    public final FoldersListActivity activity;

    public FoldersListTitleListener(FoldersListActivity foldersListActivity) {
        this.activity = foldersListActivity;
    }

    @Override
    public final void onLeftBtnClick(View v) {
        Activity activity = this.activity;
        activity.finish();
        AppUtils2.overrideExitTransition(activity);
    }

    @Override
    public final void onRightBtnClick(View v) {
        FoldersListActivity foldersListActivity = this.activity;
        int i = FoldersListActivity.DEFAULT_INDEX;
        foldersListActivity.selectFolder(-1);
    }
}
