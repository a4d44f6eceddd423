/*
 * A bitmap transform that crops images to a circle by passing the work to CircleCropper; all
 * instances act the same.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class CropCircleTransform extends BaseBitmapTransform {
    @Override // unnamed.BaseBitmapTransform
    public final void writeCacheKey(MessageDigest messageDigest) {
        // The fixed string is the only cache key input, so every instance yields the same key.
        messageDigest.update("jp.wasabeef.glide.transformations.CropCircleTransformation.1".getBytes(CacheKeys.CHARSET));
    }

    @Override // unnamed.BaseBitmapTransform
    public final Bitmap transform(Context context, PooledBitmaps pooledBitmaps, Bitmap bitmap, int i, int i2) {
        return CircleCropper.crop(pooledBitmaps, bitmap, i, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two instances are equal, which matches the constant hash code and the constant cache
        // key.
        return obj instanceof CropCircleTransform;
    }

    @Override
    public final int hashCode() {
        return 1288474723;
    }

    @Override
    public final String toString() {
        return "CropCircleTransformation()";
    }

    public CropCircleTransform(int i) {
        super(i);
    }
}
