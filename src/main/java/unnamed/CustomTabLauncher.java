/*
 * Opens a URI in a Custom Tab when its zza callback runs, then passes the context to the session's
 * zzf.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.android.gms.internal.ads.zzbdl;
import com.google.android.gms.internal.ads.zzbdm;
import com.google.android.gms.internal.ads.zzhfk;

public final class CustomTabLauncher implements zzbdl {
    public final zzbdm adSession;
    public final Context context;
    public final Uri uri;

    public CustomTabLauncher(zzbdm adSession, Context context, Uri uri) {
        this.adSession = adSession;
        this.context = context;
        this.uri = uri;
    }

    @Override // com.google.android.gms.internal.ads.zzbdl
    public final void zza() {
        zzbdm session = this.adSession;
        CustomTabsIntent customTabsIntentBuild = new CustomTabsIntent.Builder(session.zza()).build();
        // Ties the intent to the package that zzhfk.zza returns for this context.
        customTabsIntentBuild.intent.setPackage(zzhfk.zza(this.context));
        customTabsIntentBuild.launchUrl(this.context, this.uri);
        // The cast comes after launchUrl, so a non-Activity context throws here once the tab has
        // already opened.
        session.zzf((Activity) this.context);
    }
}
