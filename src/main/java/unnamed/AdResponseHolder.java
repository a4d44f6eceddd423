/*
 * Unpacks a VariantHolder by casting its slots: primary becomes the title, secondary the message
 * and tertiary the ad data. A slot of another type throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbyy;

public final class AdResponseHolder {
    public final zzbyy adData;
    public final String title;
    public final String message;

    public AdResponseHolder(VariantHolder variantHolder) {
        this.title = (String)variantHolder.primary;
        this.message = (String)variantHolder.secondary;
        this.adData = (zzbyy)variantHolder.tertiary;
    }
}
