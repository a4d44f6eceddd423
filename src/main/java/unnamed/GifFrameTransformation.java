/*
 * Applies a wrapped bitmap transformation to an animated GIF by running it on the GIF's first
 * frame and installing it on the frame loader, while returning the GIF resource itself. The cache
 * key, equality and hash all defer to the wrapped transformation, so two wrappers around equal
 * transformations count as the same.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class GifFrameTransformation implements ResourceTransformation {

    public final ResourceTransformation wrapped;

    public GifFrameTransformation(ResourceTransformation wrapped) {
        this.wrapped = wrapped;
    }

    @Override // unnamed.ResourceTransformation
    public final ImageResource transform(Context context, ImageResource resource, int outWidth, int outHeight) {
        AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) resource.get();
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap bitmapC = ((FrameLoader) gifDrawable.state.frameLoader).getFirstFrame();
        PooledBitmapResource bitmapResource = new PooledBitmapResource(bitmapPool, bitmapC);
        ImageResource bitmapResourceA = this.wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // The temporary first-frame wrapper is recycled only when the transformation produced a
        // new resource. When it returned the same object, that object is the result still in use.
        if (bitmapResource != bitmapResourceA) {
            bitmapResource.recycle();
        }
        Bitmap bitmap = (Bitmap) bitmapResourceA.get();
        ((FrameLoader) gifDrawable.state.frameLoader).setFrameTransformation(this.wrapped, bitmap);
        // The GIF resource comes back as the same object; the transformation's effect is carried
        // by the frame loader's state.
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GifFrameTransformation)) {
            return false;
        }
        GifFrameTransformation gfrTransformation = (GifFrameTransformation) obj;
        return this.wrapped.equals(gfrTransformation.wrapped);
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
