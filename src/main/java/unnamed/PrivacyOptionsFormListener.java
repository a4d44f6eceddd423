package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * The ads privacy form closed; a failure to show it is logged.
 */
public final class PrivacyOptionsFormListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Logger4.error("privacy options form: %s", formError.getMessage());
        }
    }
}
