/*
 * Image request identified by a Uri, with an optional Drawable. Its scale is fixed at 1.0, and the
 * no-argument constructor leaves both uri and drawable null.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public final class UriImageRequest extends NativeImage {
    public Drawable drawable;
    public Uri uri;

    public final Drawable getDrawable() {
        return this.drawable;
    }

    public final double getScale() {
        return 1.0d;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public UriImageRequest() {
    }

    public UriImageRequest(Uri uri2) {
        this.uri = uri2;
    }
}
