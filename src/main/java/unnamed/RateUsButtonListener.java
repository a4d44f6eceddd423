package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The rate-us dialog's buttons: kind 0 ("later") records the prompt like a cancel, kind 1 ("rate 5
 * stars") opens the app's store page and records the prompt time.
 */
public final class RateUsButtonListener implements DialogInterface.OnClickListener {
    public final RateUsDialogHelper helper;
    public final Context context;
    public final int kind;

    public RateUsButtonListener(RateUsDialogHelper helper, Context context, int kind) {
        this.helper = helper;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            RateUsDialogHelper.recordRateUsPrompt(context);
        } else {
            TokenStorage.putLong(context, "rate_us_time", System.currentTimeMillis());
            MarketHelper.openAppPage(context);
        }
        helper.dismissDialog();
    }
}
