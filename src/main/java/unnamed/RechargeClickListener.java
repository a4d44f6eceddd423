package unnamed;

import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;
import com.elrinix.app.podcast.ui.liveroom.RechargeGoldenBeanActivity;

/**
 * Clicks of the recharge screen: 0 the terms of use, 2 the privacy policy (web pages), 1 the
 * submit button, which looks up owned purchases not yet credited and credits them.
 */
public final class RechargeClickListener implements View.OnClickListener {
    public final RechargeGoldenBeanActivity activity;
    public final int kind;

    public RechargeClickListener(RechargeGoldenBeanActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                CommonWebViewActivity.Companion.start(activity, activity.getString(R.string.terms_of_use_url), R.string.terms_of_use);
                return;
            case 1:
                activity.getViewModel().queryPurchases();
                return;
            default:
                CommonWebViewActivity.Companion.start(activity, activity.getString(R.string.privacy_policy_url), R.string.privacy_policy);
        }
    }
}
