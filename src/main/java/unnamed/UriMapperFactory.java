/*
 * Maps a source object to an image fetcher, and type chooses which kind of source this instance
 * accepts: asset, content or android.resource Uris, Bitmaps, ByteBuffers, Drawables or Files. Data
 * of a class that does not match the type fails the cast with ClassCastException. A null return
 * means this instance does not handle the data.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class UriMapperFactory implements ObjectTransformer {
    public final int type;

    public UriMapperFactory(int type) {
        this.type = type;
    }

    @Override
    public final ImageFetcher transform(Object data, ImageRequestOptions requestOptions) {
        ImageFetcher fetcher = null;
        switch (this.type) {
            case 0:
                Uri collectionUri = (Uri) data;
                // Type 0 accepts only Uris that ImageUtils.isAssetUri approves; any other Uri
                // gives null.
                if (ImageUtils.isAssetUri(collectionUri)) {
                    fetcher = new UriImageFetcher(collectionUri, requestOptions, 0);
                }
                return fetcher;
            case 1:
                Bitmap bitmap = (Bitmap) data;
                return new ImageSourceFetcher(bitmap, requestOptions, 0);
            case 2:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                return new ImageSourceFetcher(byteBuffer, requestOptions, 1);
            case 3:
                Uri imageUri = (Uri) data;
                if (MiscUtils.equalsNullSafe(imageUri.getScheme(), "content")) {
                    fetcher = new UriImageFetcher(imageUri, requestOptions, 1);
                }
                return fetcher;
            case 4:
                Drawable drawable = (Drawable) data;
                return new ImageSourceFetcher(drawable, requestOptions, 2);
            case 5:
                File file = (File) data;
                return new FileImageFetcher(file);
        }
        // Any type outside 0 to 5 handles android.resource Uris. The scheme is compared
        // null-safely, so a Uri without a scheme yields null.
        Uri resourceUri = (Uri) data;
        if (MiscUtils.equalsNullSafe(resourceUri.getScheme(), "android.resource")) {
            fetcher = new UriImageFetcher(resourceUri, requestOptions, 2);
        }
        return fetcher;
    }
}
