/*
 * Redeclares the UMP consent-info success callback as this project's own listener type.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;

public interface ConsentInfoUpdateListener extends ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public abstract void onConsentInfoUpdateSuccess();
}
