package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/** The new-episodes title bar: back closes the screen, the menu button shows or hides the edit bar. */
public final class UnplayedToolbarListener implements TitleBar.TitleClickListener {
    public final UnplayedActivity activity;

    public UnplayedToolbarListener(UnplayedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        activity.finish();
        AppUtils2.overrideExitTransition(activity);
    }

    @Override
    public final void onRightBtnClick(View view) {
        activity.toggleEditBar();
    }
}
