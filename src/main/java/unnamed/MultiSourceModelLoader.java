/*
 * A Glide-style model loader whose variant picks the model type. Variant 0 loads byte arrays with
 * a captured PodcastUiHelper. Variant 1 loads media content URIs with a captured Context. Any
 * other variant wraps URL models as GlideUrl and passes them to a captured inner loader, keeping
 * the same width, height and options.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.net.URL;

public final class MultiSourceModelLoader implements ResourceLoader {
    public final int variant;
    public final Object source;

    public MultiSourceModelLoader(Object obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, DecodeOptions options) {
        int i3 = this.variant;
        Object obj2 = this.source;
        switch (i3) {
            case 0: {
                byte[] model = (byte[]) obj;
                // The cache key is an ObjectKey of the model itself. Note the fetcher's mode
                // argument and argument order: here it is 1 with the bytes before the helper,
                // while variant 1 uses 0 with the context first.
                return new LoadData(new ObjectKey(model), new LocalDataFetcher(1, model, (PodcastUiHelper) obj2));
            }
            case 1: {
                Uri model2 = (Uri) obj;
                return new LoadData(new ObjectKey(model2), new LocalDataFetcher(0, (Context) obj2, model2));
            }
            default: {
                URL model3 = (URL) obj;
                // No load data is built here. The result is whatever the inner loader returns for
                // the wrapped URL.
                return ((ResourceLoader) obj2).buildLoadData(new GlideUrl(model3), i, i2, options);
            }
        }
    }

    @Override
    public final boolean handles(Object obj) {
        // Byte arrays and URLs are always accepted. URIs are accepted only when AppUtils3 reports
        // a media content URI, and any other URI is left to other loaders.
        switch (this.variant) {
            case 0: {
                byte[] model = (byte[]) obj;
                return true;
            }
            case 1:
                return AppUtils3.isMediaContentUri((Uri) obj);
            default: {
                URL model3 = (URL) obj;
                return true;
            }
        }
    }
}
