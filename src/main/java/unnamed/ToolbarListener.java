package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.publish.drafts.MyDraftsActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Title bar of the drafts screen: back, and the right button, which opens the options menu in
 * normal mode and is "Done" (back to normal mode) in every other mode.
 */
public final class ToolbarListener implements TitleBar.TitleClickListener {
    public final MyDraftsActivity activity;

    public ToolbarListener(MyDraftsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        activity.onBackPressed();
    }

    @Override
    public void onRightBtnClick(View v) {
        if (activity.isNormalMode()) {
            activity.showOptions(v);
        } else {
            activity.toggleMode(MyDraftsActivity.MODE_DEFAULT);
        }
    }
}
