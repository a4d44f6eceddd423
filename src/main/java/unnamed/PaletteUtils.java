/*
 * Loads an image URL as a bitmap through Glide, waiting for the result, and builds a color palette
 * from it, returning both in a PaletteBean. Load failures are logged and yield a bean with null
 * parts.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import com.elrinix.app.podcast.model.PaletteBean;

import java.util.concurrent.ExecutionException;

public abstract class PaletteUtils {
    public static PaletteBean loadPalette(Context context, String imageUrl) {
        Logger2 logger = Logger4.tree;
        logger.T("PaletteUtils");
        logger.K("palette utils image url = %s", imageUrl);

        Palette palette = null;
        Bitmap bitmap = null;
        // Null input returns null only after the URL has already been logged; every other path
        // returns a non-null bean.
        if (context == null || imageUrl == null) {
            return null;
        }
        try {
            RequestBuilder<Bitmap> request =
                    Glide.with(context)
                            .asBitmap()
                            .load(imageUrl);
            // Blocking future target with the original image size
            FutureTarget<Bitmap> target = request.submit();
            // A failed load surfaces here as ExecutionException and leaves bitmap null, so no
            // palette is generated.
            bitmap = target.get();
            if (bitmap != null) {
                palette = new Palette.Builder(bitmap).generate();
            }
        } catch (ExecutionException e) {
            Logger2 errorLogger = Logger4.tree;
            errorLogger.T("PaletteUtils");
            errorLogger.C(null, "load logo and bg error = %s", e);
            e.printStackTrace();
        } catch (InterruptedException e2) {
            Logger2 errorLogger = Logger4.tree;
            errorLogger.T("PaletteUtils");
            errorLogger.C(null, "load logo and bg error = %s", e2);
            e2.printStackTrace();
        } catch (IllegalArgumentException e3) {
            Logger4.e("error: " + e3);
        }

        // Also reached after any caught exception, so the palette, the bitmap or both may be null
        // in the returned bean.
        PaletteBean paletteBean = new PaletteBean(palette, bitmap);
        Object[] args = new Object[1];
        args[0] = paletteBean;
        Logger2 logger2 = Logger4.tree;
        logger2.T("PaletteUtils");
        logger2.K("load logo and bg palette bean = %s", args);
        return paletteBean;
    }
}
