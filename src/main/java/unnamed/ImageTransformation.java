package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation for the ad fragment's background image: the (already downscaled) image is
 * blurred with a box blur so that only its colours show behind the ad controls. The int is kept
 * in the cache key; 0 is the background blur the ad fragment asks for.
 */
public final class ImageTransformation extends BitmapTransformation {
    private static final String ID = "unnamed.ImageTransformation.1";
    private static final int RADIUS = 4;
    public final int kind;

    public ImageTransformation(int kind) {
        this.kind = kind;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] in = new int[w * h];
        toTransform.getPixels(in, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        // Two passes (rows, then columns) of a box average give the blur.
        boxPass(in, out, w, h, true);
        boxPass(out, in, w, h, false);
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(in, 0, w, 0, 0, w, h);
        return result;
    }

    private static void boxPass(int[] src, int[] dst, int w, int h, boolean rows) {
        int lines = rows ? h : w;
        int len = rows ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int p = rows ? src[line * w + k] : src[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                dst[rows ? line * w + i : i * w + line] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation && ((ImageTransformation) o).kind == kind;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + kind;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + kind).getBytes(StandardCharsets.UTF_8));
    }
}
