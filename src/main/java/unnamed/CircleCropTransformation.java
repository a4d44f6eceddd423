/*
 * A Glide bitmap transformation that crops images to a circle of the requested size. It has no
 * state, so every instance is interchangeable. Its equality, hash and disk-cache key are fixed
 * values, which lets cached results be shared across instances.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class CircleCropTransformation extends BitmapTransformation {
    /**
     * Written into the disk cache key, so circle-cropped results are cached apart from
     * untransformed or differently transformed ones.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(DigestHashable.UTF8);

    public CircleCropTransformation() {
        super();
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap iconBitmap, int outWidth, int outHeight) {
        // Glide's utility does the crop and draws into a bitmap taken from the pool at outWidth by
        // outHeight.
        return TransformationUtils.circleCrop(pool, iconBitmap, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal because there are no fields to compare; this matches the
        // constant hash below.
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        return 1101716364;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
