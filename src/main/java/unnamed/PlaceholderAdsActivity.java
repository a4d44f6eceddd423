/*
 * Empty final subclass of an internal Google Mobile Ads class that also implements an internal ads
 * interface, adding no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzapr;
import com.google.android.gms.internal.ads.zzcab;

public final class PlaceholderAdsActivity extends zzcab implements zzapr {}
