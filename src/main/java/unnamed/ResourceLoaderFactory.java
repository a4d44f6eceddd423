/*
 * Builds a ResourceFetcher over the stored Resources, with its inner loader chosen by kind. Kind 0
 * asks the registry for a Uri-to-AssetFileDescriptor loader and kind 1 for a Uri-to-InputStream
 * loader. Any other kind uses Empty.INSTANCE without consulting the registry.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceLoaderFactory
        implements LoaderFactory {
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int n) {
        this.kind = n;
        this.resources = resources;
    }

    @Override
    public DataLoader build(LoaderRegistry registry) {
        switch (this.kind) {
            case 0: {
                return new ResourceFetcher(this.resources, registry.getLoader(Uri.class, AssetFileDescriptor.class));
            }
            case 1: {
                return new ResourceFetcher(this.resources, registry.getLoader(Uri.class, InputStream.class));
            }
            default: 
        }
        Resources resources = this.resources;
        Empty empty = Empty.INSTANCE;
        return new ResourceFetcher(resources, empty);
    }
}
