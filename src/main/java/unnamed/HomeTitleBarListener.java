package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * The home toolbar: back acts as the back key; the search tab's "+ Feed" buttons (text and third
 * button both report as the right button) open the add-a-feed-by-URL screen.
 */
public final class HomeTitleBarListener implements TitleBar.TitleClickListener {
    public final NewHomeActivity activity;

    public HomeTitleBarListener(NewHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        activity.onBackPressed();
    }

    @Override
    public final void onRightBtnClick(View view) {
        PreferenceHelper.openAddUrlActivity(activity, null);
    }
}
