/*
 * Builds one content loader for a context, picked by the kind fixed at construction. Kinds 0 to 2
 * give ResourceFetcher this factory, and kinds 3 to 5 build context-based loaders. Kind 6 and
 * every other value wrap the registry's Integer loader for AssetFileDescriptor or InputStream.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.InputStream;

public final class LoaderFactory implements ContentLoaderFactory {
    public final int kind;
    public final Context context;

    public LoaderFactory(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final ContentLoader build(LoaderRegistry multiFactory) {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                return new ResourceFetcher(context, this);
            case 1:
                return new ResourceFetcher(context, this);
            case 2:
                return new ResourceFetcher(context, this);
            case 3:
                return new MultiSourceModelLoader(context, 1);
            case 4:
                return new ContextContentLoader(context, 0);
            case 5:
                return new ContextContentLoader(context, 1);
            case 6:
                return new ResourceFetcher(context, multiFactory.loaderFor(Integer.class, AssetFileDescriptor.class));
            // Any kind outside 0 to 6, such as 7 or -1, lands here and gets the InputStream-backed
            // loader.
            default:
                return new ResourceFetcher(context, multiFactory.loaderFor(Integer.class, InputStream.class));
        }
    }
}
