/*
 * Title bar handler for the feedback screen: the left button moves up in the navigation graph
 * hosted in fragContainer and falls back to normal back handling; the right button does nothing.
 */
package unnamed;

import android.view.View;

import androidx.navigation.ActivityKt;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.feedback.FeedbackActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class FeedbackTitleClickListener implements TitleBar.TitleClickListener {
    public final FeedbackActivity activity;

    public FeedbackTitleClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override // com.elrinix.app.podcast.widget.TitleBar.TitleClickListener
    public final void onLeftBtnClick(View view) {
        BaseActivity baseActivity = this.activity;
        // navigateUp returns false when there is no destination above the current one, and only
        // then does the activity handle it as a back press.
        if (!ActivityKt.findNavController(baseActivity, R.id.fragContainer).navigateUp()) {
            baseActivity.onBackPressed();
        }
    }

    @Override // com.elrinix.app.podcast.widget.TitleBar.TitleClickListener
    public final void onRightBtnClick(View view) {
    }
}
