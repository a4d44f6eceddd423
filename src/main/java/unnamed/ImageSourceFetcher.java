/*
 * Turns an image already in memory into a fetch result, with type choosing how data is read. A
 * Bitmap is wrapped in a BitmapDrawable; a ByteBuffer is copied into a Buffer2 and returned inside
 * a RequestKey as a byte source; any other type treats data as a Drawable and rasterizes vector
 * drawables with the request's config, size resolver, scale and hardware setting. Each result is
 * tagged MEMORY.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ImageSourceFetcher implements DataFetcher {
    public final int type;
    public final Object data;
    public final ImageRequestOptions requestContext;

    public ImageSourceFetcher(Object obj, ImageRequestOptions imageRequestOptions, int i) {
        this.type = i;
        this.data = obj;
        this.requestContext = imageRequestOptions;
    }

    @Override
    public final Object fetch(Continuation2 continuation) {
        er0 dataSource = er0.MEMORY;
        // z starts true and is cleared unless the drawable is a framework or compat
        // VectorDrawable; it both triggers rasterizing and is passed on as DrawableItem's flag.
        boolean z = true;
        int i = this.type;
        Object obj = this.data;
        ImageRequestOptions imageRequestOptions = this.requestContext;
        switch (i) {
            case 0:
                return new DrawableItem(new BitmapDrawable(imageRequestOptions.context.getResources(), (Bitmap) obj), false, dataSource);
            case 1:
                Buffer2 buffer2;
                // The finally block rewinds the ByteBuffer to position 0 whether or not the copy
                // succeeds, so a buffer moved by the read can be read again.
                try {
                    buffer2 = new Buffer2();
                    buffer2.write((ByteBuffer) obj);
                } finally {
                    ((Buffer) obj).position(0);
                }
                Context context = imageRequestOptions.context;
                return new RequestKey(new ByteSourceWrapper(buffer2, null), null, dataSource);
            default:
                Drawable drawable = (Drawable) obj;
                Bitmap.Config config = ImageUtils.DEFAULT_PREFERRED_CONFIG;
                if (!(drawable instanceof VectorDrawable) && !(drawable instanceof VectorDrawableCompat)) {
                    z = false;
                }
                if (z) {
                    drawable = new BitmapDrawable(imageRequestOptions.context.getResources(), AppUtils4.drawableToBitmap(drawable, imageRequestOptions.config, imageRequestOptions.sizeResolver, imageRequestOptions.scale, imageRequestOptions.allowHardware));
                }
                return new DrawableItem(drawable, z, dataSource);
        }
    }
}
