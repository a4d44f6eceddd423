/*
 * Converts a source object into another representation, with the conversion chosen by kind. Byte
 * arrays become ByteBuffers, and file-like Uris become Files. A ParsedUrl yields its Uri, while
 * resource ids and named resource Uris become numeric android.resource Uris. Any other kind parses
 * a String. Cases that do not apply return null, and any exception, checked or not, is rethrown
 * unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

public final class UriDataMapper {
    public final int kind;

    public UriDataMapper(int i) {
        this.kind = i;
    }

    public final Object mapToData(Object obj, ImageRequestOptions imageRequestOptions) {
        try {
            // Starts empty so a null path or authority still leaves a string to test and pass on.
            String str = "";
            Object result = null;
            switch (this.kind) {
                case 0:
                    // wrap shares the array instead of copying it, so later changes to the bytes
                    // show through the buffer.
                    return ByteBuffer.wrap((byte[]) obj);

                case 1: {
                    Uri uri = (Uri) obj;
                    // Asset Uris give null here.
                    if (!ImageUtils.isAssetUri(uri)) {
                        String scheme = uri.getScheme();
                        // Only Uris with no scheme or a file scheme qualify; for example, a
                        // content Uri returns null.
                        if (scheme == null || scheme.equals("file")) {
                            String path = uri.getPath();
                            if (path != null) {
                                str = path;
                            }
                            if (str.length() > 0 && CharUtils.charsEqual(str.charAt(0), '/', false)
                                    && ListUtils.firstOrNull(uri.getPathSegments()) != null) {
                                if (Intrinsics.areEqual(uri.getScheme(), "file")) {
                                    String filePath = uri.getPath();
                                    if (filePath != null) {
                                        result = new File(filePath);
                                    }
                                } else {
                                    // A scheme-less Uri is used whole as the path, so /data/x.png
                                    // becomes new File("/data/x.png").
                                    result = new File(uri.toString());
                                }
                            }
                        }
                    }
                    return result;
                }

                case 2:
                    return ((ParsedUrl) obj).uri;

                case 3: {
                    int intValue = ((Number) obj).intValue();
                    Context context = imageRequestOptions.context;
                    try {
                        // An unknown id throws NotFoundException, which is caught to return null,
                        // so only existing ids become a Uri.
                        if (context.getResources().getResourceEntryName(intValue) == null) {
                            return result;
                        }
                    } catch (Resources.NotFoundException e) {
                        return result;
                    }
                    result = Uri.parse("android.resource://" + context.getPackageName() + "/" + intValue);
                    return result;
                }

                case 4: {
                    Uri uri = (Uri) obj;
                    if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
                        String authority = uri.getAuthority();
                        if (authority != null && !StringFormatter2.isBlank(authority) && uri.getPathSegments().size() == 2) {
                            String authorityNotNull = uri.getAuthority();
                            if (authorityNotNull != null) {
                                str = authorityNotNull;
                            }
                            Resources resourcesForApplication = imageRequestOptions.context.getPackageManager()
                                    .getResourcesForApplication(str);
                            List<String> pathSegments = uri.getPathSegments();
                            String type = pathSegments.get(0);
                            int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), type, str);
                            // getIdentifier returns 0 for no match; that case goes to
                            // throwIllegalStateValue with the offending Uri instead of being
                            // returned.
                            if (identifier != 0) {
                                result = Uri.parse("android.resource://" + str + "/" + identifier);
                            } else {
                                ThrowingCallback.throwIllegalStateValue(HashUtils.format("Invalid android.resource URI: ", uri));
                            }
                        }
                    }
                    return result;
                }

                default:
                    // Any kind other than 0 to 4 expects obj to be a String.
                    return Uri.parse((String) obj);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so checked exceptions such as NameNotFoundException
            // escape without a throws clause; the outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable passes through as it is.
        throw (T) thrown;
    }
}
