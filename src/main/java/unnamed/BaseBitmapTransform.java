package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

/**
 * Type 0 passes the application context to transformBitmapWithContext. Every other type calls
 * transformBitmap.
 */
public abstract class BaseBitmapTransform implements ResourceTransform {
    public final int type;

    public BaseBitmapTransform(int type) {
        this.type = type;
    }

    @Override
    public final DecodedResource transform(Context context, DecodedResource decodedResource, int width, int height) {
        switch (this.type) {
            case 0:
                // Each dimension must be positive or Integer.MIN_VALUE. MIN_VALUE means original
                // size and is replaced by the bitmap's own dimension.
                if (AppUtils2.isPositiveOrMin(width, height)) {
                    BitmapRecyclePool pool = Glide.get(context).bitmapPool;
                    Bitmap bitmap = (Bitmap) decodedResource.get();
                    if (width == Integer.MIN_VALUE) {
                        width = bitmap.getWidth();
                    }
                    int targetHeight = height == Integer.MIN_VALUE ? bitmap.getHeight() : height;
                    Bitmap transformBitmapWithContext = transformBitmapWithContext(context.getApplicationContext(), pool, bitmap, width, targetHeight);
                    // If the subclass hands back the same bitmap, the incoming resource is
                    // returned as is. Otherwise the new bitmap is wrapped together with the pool.
                    if (bitmap.equals(transformBitmapWithContext)) {
                        return decodedResource;
                    }
                    return PooledBitmapResource.wrap(pool, transformBitmapWithContext);
                }
                ErrorReporter.throwIllegalArgument(StringFormatter2.joinWithInts(width, height, "Cannot apply transformation on width: ", " or height: ", " less than or equal to zero and not Target.SIZE_ORIGINAL"));
                return null;
            default:
                if (AppUtils2.isPositiveOrMin(width, height)) {
                    BitmapRecyclePool pool2 = Glide.get(context).bitmapPool;
                    Bitmap bitmap2 = (Bitmap) decodedResource.get();
                    Bitmap transformBitmap = transformBitmap(pool2, bitmap2, width == Integer.MIN_VALUE ? bitmap2.getWidth() : width, height == Integer.MIN_VALUE ? bitmap2.getHeight() : height);
                    if (bitmap2.equals(transformBitmap)) {
                        return decodedResource;
                    }
                    return PooledBitmapResource.wrap(pool2, transformBitmap);
                }
                ErrorReporter.throwIllegalArgument(StringFormatter2.joinWithInts(width, height, "Cannot apply transformation on width: ", " or height: ", " less than or equal to zero and not Target.SIZE_ORIGINAL"));
                return null;
        }
    }

    /**
     * Returning the input bitmap signals that nothing changed.
     */
    public abstract Bitmap transformBitmap(BitmapRecyclePool pool, Bitmap bitmap, int width, int height);

    public abstract Bitmap transformBitmapWithContext(Context context, BitmapRecyclePool pool, Bitmap bitmap, int width, int height);
}
