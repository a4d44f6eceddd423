/*
 * Turns a loaded photo into a greyscale copy of the same size inside Glide's loading pipeline. It
 * identifies itself to Glide's memory and disk caches by one fixed id, so all instances share
 * their cached results.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation the live room's admin and block lists put on the photo of a user who is not
 * in the room: the photo is drawn in grey.
 */
public final class PhotoFallback extends BitmapTransformation {
    /**
     * The same id string also feeds hashCode, so both must change together whenever the drawing
     * changes, or cached grey bitmaps from before would still be served.
     */
    private static final byte[] ID_BYTES = "unnamed.PhotoFallback.1".getBytes(DigestHashable.UTF8);

    public PhotoFallback(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size, not outWidth by outHeight, and reuses bitmap memory
        // from Glide's pool; ARGB_8888 keeps the source's alpha.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix grey = new ColorMatrix();
        // Saturation 0 makes the matrix map each pixel's colour to one grey level and leaves alpha
        // as it is.
        grey.setSaturation(0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        new Canvas(result).drawBitmap(toTransform, 0f, 0f, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Instances hold no state, so any two are equal, which keeps equals and the constant
        // hashCode in agreement for the memory cache.
        return o instanceof PhotoFallback;
    }

    @Override
    public int hashCode() {
        return "unnamed.PhotoFallback.1".hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
