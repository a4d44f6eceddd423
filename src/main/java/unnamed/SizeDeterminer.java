/*
 * Works out a target pixel size for one dimension of a view. getTargetDimension takes the layout
 * parameter minus padding if positive, otherwise the view size minus padding. If neither is
 * positive and the view is laid out with wrap-content, it falls back to the larger screen side,
 * which is cached in a static field shared by all instances. Otherwise it returns 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

public final class SizeDeterminer {
    public final View view;
    public SizeDeterminer(View view) {
        this.view = view;
    }

    public final ArrayList callbacks = new ArrayList();
    public SizeReadyPreDrawListener readyCallback;
    public static Integer maxDisplaySize;

    /**
     * Example: paramSize 300 with padding 20 gives 280; paramSize 0 with viewSize 500 and padding
     * 20 gives 480; if both are no larger than the padding, the checks below decide.
     */
    public final int getTargetDimension(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        View view = this.view;
        // -2 is LayoutParams.WRAP_CONTENT: fall back to the largest screen dimension.
        if (!view.isLayoutRequested() && paramSize == -2) {
            if (Log.isLoggable("ViewTarget", 4)) {
                Log.i("ViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
            }

            Context context = view.getContext();
            Integer maxSize = SizeDeterminer.maxDisplaySize;
            if (maxSize == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                IndexUtils.checkNotNull(windowManager, "Argument must not be null");
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getSize(point);
                // The longer side is taken so the size covers either orientation; a 1080x2400
                // display gives 2400.
                maxSize = Math.max(point.x, point.y);
                // Cached once for the process, so later rotations or display changes do not update
                // it.
                SizeDeterminer.maxDisplaySize = maxSize;
            }

            return maxSize;
        }
        // 0 means no size could be worked out yet, for example while a layout request is still
        // pending.
        return 0;
    }
}
