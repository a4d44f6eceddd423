/*
 * Static helpers for image loading: quietly closing streams, finding a MIME type for a URL,
 * testing for android_asset file URIs, and picking a pixel dimension from a size or a scale. The
 * static block sets the supported extension set and HARDWARE as the default bitmap config.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public abstract
class ImageUtils {
    public static final ez1 SUPPORTED_EXTENSIONS;
    public static final Bitmap.Config DEFAULT_PREFERRED_CONFIG;
    static {
        Bitmap.Config defaultConfig = Bitmap.Config.ARGB_8888;
        Bitmap.Config wideGamutConfig = Bitmap.Config.RGBA_F16;
        List<String> extensions = new ArrayList<>(20);
        SUPPORTED_EXTENSIONS = new ez1(extensions.toArray(new String[0]));
        DEFAULT_PREFERRED_CONFIG = Bitmap.Config.HARDWARE;
    }

    /**
     * Runtime exceptions are rethrown and only checked ones such as IOException are swallowed, so
     * programming errors still surface.
     */
    public static final void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        }
        catch (RuntimeException runtimeExp) {
            throw runtimeExp;
        }
        catch (Exception ignored) { }
    }

    /**
     * A null url, or one that kr4.u0 accepts, returns null with no lookup. Otherwise the string
     * passes through kr4 calls keyed on '#', '?', '/' and '.' before the map lookup.
     */
    public static final String getMimeType(MimeTypeMap map, String url) {
        if (url == null || kr4.u0(url)) {
            return null;
        } else {
            String extensionOrNull = url;
            extensionOrNull = kr4.J0(extensionOrNull, '#');
            extensionOrNull = kr4.J0(extensionOrNull, '?');
            extensionOrNull = kr4.I0(extensionOrNull, '/', extensionOrNull);
            extensionOrNull = kr4.I0(extensionOrNull, '.', "");
            return map.getMimeTypeFromExtension(extensionOrNull);
        }
    }

    /**
     * The scheme must be "file" and the ed0.L0 result of the path segments must equal
     * "android_asset"; areEqual tolerates a null scheme.
     */
    public static final boolean isAssetUri(Uri uri) {
        return Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual((String) ed0.L0(uri.getPathSegments()), "android_asset");
    }

    /**
     * A zw0 size supplies its own e field. Any other size maps by scale ordinal: 0 gives
     * Integer.MIN_VALUE, 1 gives Integer.MAX_VALUE, and other ordinals call j.e() and return 0.
     */
    public static final int getDimension(pu1 size, ac4 scale) {
        int i;
        if (size instanceof zw0) {
            i = ((zw0) size).e;
        } else {
            switch (scale.ordinal()) {
                case 0:
                    i = Integer.MIN_VALUE;
                    break;
                case 1:
                    i = Integer.MAX_VALUE;
                    break;
                default:
                    j.e();
                    i = 0;
                    break;
            }
        }
        return i;
    }

}
