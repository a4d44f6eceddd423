/*
 * Handles the two buttons of the AI state screen's title bar. The left button closes the activity
 * and applies the exit transition. The right button opens CommonWebViewActivity with the
 * R.string.pb_ai resource id and the text of R.string.pb_ai_faq.
 */
package unnamed;

import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class AiStateTitleBarListener implements TitleBar.TitleClickListener {
    public final AiStateActivity activity;

    public AiStateTitleBarListener(AiStateActivity aiStateActivity) {
        this.activity = aiStateActivity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        AiStateActivity aiStateActivity = this.activity;
        aiStateActivity.finish();
        // Called after finish() on the same activity, so the transition applies to this closing
        // screen.
        AppUtils2.overrideExitTransition(aiStateActivity);
    }

    @Override
    public final void onRightBtnClick(View view) {
        AiStateActivity aiStateActivity = this.activity;
        CommonWebViewActivity.openWebView(aiStateActivity, R.string.pb_ai, aiStateActivity.getString(R.string.pb_ai_faq));
    }
}
