/*
 * Title-bar click handler for the storage selection screen, where the right button does nothing
 * and the left button closes the activity with a success result.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.elrinix.app.podcast.ui.personalcenter.SelectStorageActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class SelectStorageClickListener implements TitleBar.TitleClickListener {
    public final SelectStorageActivity activity;

    public SelectStorageClickListener(SelectStorageActivity selectStorageActivity) {
        this.activity = selectStorageActivity;
    }

    @Override
    public final void onRightBtnClick(View view) {
    }

    @Override
    public final void onLeftBtnClick(View view) {
        Activity mActivity = this.activity;
        // The result is set before finish so that the calling screen receives RESULT_OK instead of
        // a cancelled result.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
        AppUtils2.overrideExitTransition(mActivity);
    }
}
