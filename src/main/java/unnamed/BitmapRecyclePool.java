/*
 * Contract for a bitmap pool: callers request bitmaps by size and config, return them with put,
 * and release memory on request.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapRecyclePool {
    void clearMemory();

    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimMemory(int level);
}
