/*
 * Immutable value holding the settings of one image request, from context and bitmap format
 * through size, cache keys and transformation to the placeholder, error and fallback keys. equals
 * checks every field in declaration order and stops at the first mismatch. hashCode folds the same
 * fields in the same order with the usual multiply-by-31 scheme, so two instances can be compared
 * and hashed as a whole.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.util.Arrays;

public final class ImageRequestOptions {
    public final Context context;
    public final Bitmap.Config config;
    /**
     * May be null: hashCode substitutes 0 for it, as it does for diskCacheKey, while every other
     * reference field is dereferenced directly there.
     */
    public final ColorSpace colorSpace;
    public final nm4 sizeResolver;
    public final ImageFitMode scale;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final boolean allowInexactSize;
    public final String diskCacheKey;
    public final NameValuePairs memoryCacheKey;
    public final TransformHolder transformation;
    public final DiskCacheHolder diskCacheStrategy;
    public final CacheKey placeholder;
    public final CacheKey error;
    public final CacheKey fallback;

    public ImageRequestOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, nm4 sizeResolver,
                        ImageFitMode scale, boolean allowHardware, boolean allowRgb565, boolean allowInexactSize,
                        String diskCacheKey, NameValuePairs memoryCacheKey, TransformHolder transformation,
                        DiskCacheHolder diskCacheStrategy, CacheKey placeholder, CacheKey error, CacheKey fallback) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.allowInexactSize = allowInexactSize;
        this.diskCacheKey = diskCacheKey;
        this.memoryCacheKey = memoryCacheKey;
        this.transformation = transformation;
        this.diskCacheStrategy = diskCacheStrategy;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageRequestOptions)){
            return false;
        }else {
            Context context = this.context;
            ImageRequestOptions that = (ImageRequestOptions)other;
            // Intrinsics.areEqual is a null-safe equals that is true when both sides are null; it
            // is used for the object-valued fields, while config and scale are compared by
            // identity.
            if (!Intrinsics.areEqual(context, that.context)) {
                return false;
            } else if (this.config != that.config) {
                return false;
            } else if (!Intrinsics.areEqual(this.colorSpace, that.colorSpace)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sizeResolver, that.sizeResolver)) {
                return false;
            } else if (this.scale != that.scale) {
                return false;
            } else if (this.allowHardware != that.allowHardware) {
                return false;
            } else if (this.allowRgb565 != that.allowRgb565) {
                return false;
            } else if (this.allowInexactSize != that.allowInexactSize) {
                return false;
            } else if (!Intrinsics.areEqual(this.diskCacheKey, that.diskCacheKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.memoryCacheKey, that.memoryCacheKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.transformation, that.transformation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.diskCacheStrategy, that.diskCacheStrategy)) {
                return false;
            } else if (this.placeholder != that.placeholder) {
                return false;
            } else if (this.error != that.error) {
                return false;
            } else {
                return this.fallback == that.fallback;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.context.hashCode();
        // The trailing 31 pre-multiplies for the colorSpace term added next; for example, a
        // context hash of 1 and a config hash of 2 give (31 + 2) * 31 = 1023 before colorSpace is
        // added.
        result = (result * 31 + this.config.hashCode()) * 31;
        ColorSpace colorSpace = this.colorSpace;
        result += colorSpace != null ? colorSpace.hashCode() : 0;
        result = (result * 31 + this.sizeResolver.hashCode()) * 31 + this.scale.hashCode();
        boolean flag = this.allowHardware;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
        // contributes what a boxed Boolean would.
        int inexactSizeHash = 1237;

        result = result * 31 + (flag ? 1231 : 1237);
        flag = this.allowRgb565;

        result = result * 31 + (flag ? 1231 : 1237);
        if (this.allowInexactSize) {
            inexactSizeHash = 1231;
        }

        result = result * 31 + inexactSizeHash;
        String diskCacheKey = this.diskCacheKey;
        int diskCacheKeyHash;
        if (diskCacheKey != null) {
            diskCacheKeyHash = diskCacheKey.hashCode();
        } else {
            diskCacheKeyHash = 0;
        }

        // The memory key contributes the content hash of its pairs array and the two holders
        // contribute the hash of their entries rather than their own hashCode; the last three keys
        // use their own hashCode.
        return (((((((((result * 31 + diskCacheKeyHash) * 31 + Arrays.hashCode(this.memoryCacheKey.pairs)) * 31 + this.transformation.entries.hashCode()) * 31) + this.diskCacheStrategy.entries.hashCode()) * 31) + this.placeholder.hashCode()) * 31) + this.error.hashCode()) * 31 + this.fallback.hashCode();
    }
}
