package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzfuc;

/**
 * A function that adds its string argument to a fixed Uri as the "nas" query parameter.
 */
public final class NasUriMapper implements zzfuc {
    public final Uri uri;

    public NasUriMapper(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        // TextUtils.isEmpty treats null and "" alike, so either value returns the Uri unchanged. A
        // value such as "abc" is added under the name "nas".
        return !TextUtils.isEmpty(str) ? UriUtils.appendQueryParameter(this.uri, "nas", str) : this.uri;
    }
}
