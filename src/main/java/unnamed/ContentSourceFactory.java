/*
 * Implements SourceLoaderFactory, holding a ContentResolver, a boolean flag and an int kind. Each
 * create call returns a new UriModelLoader built from this factory and ignores the registry
 * argument.
 */
package unnamed;

import android.content.ContentResolver;

public final class ContentSourceFactory implements SourceLoaderFactory {
    public final int kind;
    public final ContentResolver contentResolver;
    public final boolean useContentUri;

    public ContentSourceFactory(ContentResolver contentResolver, boolean useContentUri, int kind) {
        this.kind = kind;
        this.contentResolver = contentResolver;
        this.useContentUri = useContentUri;
    }

    @Override
    public final SourceLoader create(LoaderRegistry unused) {
        // All three branches construct the same UriModelLoader(this), so kind does not change
        // which class is returned.
        switch (this.kind) {
            case 0:
                return new UriModelLoader(this);
            case 1:
                return new UriModelLoader(this);
            default:
                return new UriModelLoader(this);
        }
    }
}
