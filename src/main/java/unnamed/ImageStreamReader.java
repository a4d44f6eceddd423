/*
 * Source of an encoded image that can be decoded to a Bitmap with given options, queried for
 * alpha, orientation and Glide image type, and then released.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageStreamReader {
    Bitmap decodeBitmap(BitmapFactory.Options options);

    boolean hasAlpha() throws IOException;

    void release();

    int getOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;
}
