/*
 * Handles three kinds of click on the AI state screen, chosen by the action number passed in with
 * the activity. Actions 0 and 1 act only when the view model's scope value is an AiUsageSuccess,
 * and they branch on its cost type. A cost type equal to COST_TYPE_NULL starts AI processing
 * directly. For "range" or "onetime", action 0 moves to the upload screen and action 1 opens an
 * upgrade page in the web view. Any other action opens the learn-more page, and Firebase events
 * are logged only when GeneralUtils.analytics has been set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.AiGetUsageResult;
import com.elrinix.app.podcast.ui.ai.AiStateActivity;
import com.elrinix.app.podcast.ui.ai.AiUploadActivity;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;

public final class AiStateClickListener implements View.OnClickListener {
    public final int action;
    public final AiStateActivity activity;

    /**
     * The argument order (activity, action) is the reverse of the field order.
     */
    public AiStateClickListener(AiStateActivity aiStateActivity, int i) {
        this.action = i;
        this.activity = aiStateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AiStateActivity aiStateActivity = this.activity;
                int i = AiStateActivity.DEFAULT_FLAG;
                // Any other scope value, such as a load still in progress, makes the click do
                // nothing.
                if (aiStateActivity.getViewModel().scope.getValue() instanceof AiUsageSuccess) {
                    Object value = aiStateActivity.getViewModel().scope.getValue();
                    String costType = ((AiUsageSuccess) value).result.getCostType();
                    // Intrinsics.areEqual compares null-safely, so a null cost type simply matches
                    // neither branch.
                    if (Intrinsics.areEqual(costType, AiGetUsageResult.Companion.getCOST_TYPE_NULL())) {
                        aiStateActivity.startAiProcess();
                        FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("click_get_elrinix_ai", null);
                        }
                    } else if (Intrinsics.areEqual(costType, "range") || Intrinsics.areEqual(costType, "onetime")) {
                        String str4 = aiStateActivity.draftId;
                        String str5 = aiStateActivity.podcastId;
                        String str6 = aiStateActivity.podcastIdTag;
                        int i2 = AiUploadActivity.DEFAULT_FLAG;
                        // The draft and podcast ids are forwarded so the upload screen can
                        // continue with the same draft.
                        Intent intent = new Intent(aiStateActivity, (Class<?>) AiUploadActivity.class);
                        intent.putExtra("draft_id", str4);
                        intent.putExtra("podcast_id", str5);
                        intent.putExtra("podcast_id_tag", str6);
                        aiStateActivity.startActivity(intent);
                        AppUtils2.overrideEnterTransition(aiStateActivity);
                        // Finishing after the transition takes the state screen off the back
                        // stack, so Back from the upload screen does not return here.
                        aiStateActivity.finish();
                        FirebaseAnalytics firebaseAnalytics2 = GeneralUtils.analytics;
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.logEvent("click_recording_start_ai_processing", null);
                        }
                    }
                    return;
                }
                return;
            case 1:
                AiStateActivity aiStateActivity2 = this.activity;
                int i3 = AiStateActivity.DEFAULT_FLAG;
                if (aiStateActivity2.getViewModel().scope.getValue() instanceof AiUsageSuccess) {
                    Object value2 = aiStateActivity2.getViewModel().scope.getValue();
                    AiGetUsageResult aiGetUsageResult = ((AiUsageSuccess) value2).result;
                    String costType2 = aiGetUsageResult.getCostType();
                    if (Intrinsics.areEqual(costType2, AiGetUsageResult.Companion.getCOST_TYPE_NULL())) {
                        aiStateActivity2.startAiProcess();
                    } else if (Intrinsics.areEqual(costType2, "range") || Intrinsics.areEqual(costType2, "onetime")) {
                        String appUpgradeSource = aiGetUsageResult.getAppUpgradeSource();
                        CommonWebViewActivity.openWebView(aiStateActivity2, 0, CallInController.buildUpgradeUrl(aiStateActivity2, appUpgradeSource));
                    }
                    // Unlike action 0, this event is logged for every AiUsageSuccess click,
                    // including cost types that matched neither branch.
                    FirebaseAnalytics firebaseAnalytics3 = GeneralUtils.analytics;
                    if (firebaseAnalytics3 != null) {
                        firebaseAnalytics3.logEvent("click_ai_get_more_time", null);
                        return;
                    }
                    return;
                }
                return;
            default:
                AiStateActivity aiStateActivity3 = this.activity;
                int i5 = AiStateActivity.DEFAULT_FLAG;
                int i6 = CommonWebViewActivity.DEFAULT_FLAG;
                // Passes a string resource id as the second argument, where action 1 passes 0, and
                // the URL comes from a string resource.
                CommonWebViewActivity.openWebView(aiStateActivity3, R.string.pb_ai, aiStateActivity3.getString(R.string.pb_ai_learn_more));
                return;
        }
    }
}
