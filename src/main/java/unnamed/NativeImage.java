/*
 * Abstract image description giving a scale, Uri and Drawable; width and height return -1 unless a
 * subclass overrides them.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeImage {
    public abstract double getScale();

    public int getWidth() {
        return -1;
    }

    public int getHeight() {
        return -1;
    }

    public abstract Uri getUri();

    public abstract Drawable getDrawable();
}
