/*
 * Opens a clicked ad's link through UrlOpener with the stored context, and does nothing when the
 * click carries no ad.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zze;

public final class AdClickHandler extends AdListenerBase {

    public final Context context;

    public AdClickHandler(UrlOpener innerViewLauncher, Context context) {

        this.context = context;
    }

    @Override
    public final void onAdClicked(zze ad) {
        if (ad == null) {
            return;
        }
        UrlOpener.openUrl(context, ad.b, true, true);
    }

}
