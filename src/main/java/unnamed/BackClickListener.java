/*
 * Title bar listener whose left button calls the held activity's onBackPressed, so it acts as a
 * back button; right-button clicks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.podcast.widget.TitleBar;

public final class BackClickListener implements TitleBar.TitleClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        this.activity.onBackPressed();
    }

    @Override
    public final void onRightBtnClick(View view) {
    }
}
