package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * All instances are equal, share one hash and feed the same digest bytes, so they are
 * interchangeable as cache keys. Changing ID_BYTES changes every cache key.
 */
public final class CircleCropTransformation extends BaseBitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(DigestHashable.UTF8);

    public CircleCropTransformation() {
        super(1);
    }

    @Override
    public Bitmap transformBitmap(BitmapPool pool, Bitmap iconBitmap, int outWidth, int outHeight) {
        return BitmapLocks.circleCrop(pool, iconBitmap, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransformation;
    }

    @Override
    public int hashCode() {
        // Constant because equals treats every instance as equal.
        return 1101716364;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
