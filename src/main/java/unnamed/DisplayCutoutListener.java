/*
 * Window-insets listener that records the display cutout's bounding rectangles as text in a shared
 * store, but only while that store holds no value yet. On every pass it also forces the activity
 * window's cutout layout mode to 2 and then hands the insets to the view's default handling. Later
 * passes reuse the stored text and only check the window mode.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.zzbzm;

import java.util.Locale;

public final class DisplayCutoutListener implements View.OnApplyWindowInsetsListener {

    public final Activity activity;

    public DisplayCutoutListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        AppGlobals appGlobals = AppGlobals.INSTANCE;
        // Once any value has been stored, including the one written when there is no cutout, this
        // block is skipped.
        if (((CutoutStateStore) appGlobals.cutoutHolder.zzi()).getCutoutValue() == null) {
            DisplayCutout displayCutout = windowInsets.getDisplayCutout();
            zzbzm cutoutHolder = appGlobals.cutoutHolder;
            String joinedRects = "";
            if (displayCutout != null) {
                CutoutStateEditor cutoutStateEditor = cutoutHolder.zzi();
                for (Rect rect : displayCutout.getBoundingRects()) {
                    Locale locale = Locale.US;
                    int left = rect.left;
                    int top = rect.top;
                    int right = rect.right;
                    int bottom = rect.bottom;
                    // Each rectangle becomes "left,top,right,bottom"; for example, a rectangle
                    // (0,0,1080,80) gives "0,0,1080,80".
                    String rectText = StringBuilderUtils.appendToString(new StringBuilder().append(left).append(",").append(top).append(",").append(right), ",", bottom);
                    // A "|" goes before every rectangle except the first, so two rectangles give
                    // "0,0,1080,80|0,2300,1080,2400".
                    if (!TextUtils.isEmpty(joinedRects)) {
                        joinedRects = joinedRects + "|";
                    }
                    joinedRects = joinedRects + rectText;
                }
                ((CutoutStateStore) cutoutStateEditor).setCutoutValue(joinedRects);
            } else {
                ((CutoutStateStore) cutoutHolder.zzi()).setCutoutValue("");
            }
        }
        Window window = this.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The attributes are written back only when the mode differs, so repeated inset passes do
        // not reapply identical attributes.
        if (2 != attributes.layoutInDisplayCutoutMode) {
            attributes.layoutInDisplayCutoutMode = 2;
            window.setAttributes(attributes);
        }
        // Delegating to the view keeps its normal inset handling, and whatever it returns is
        // passed on.
        return view.onApplyWindowInsets(windowInsets);
    }
}
