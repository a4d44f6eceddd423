/*
 * Keeps a view still on screen while the soft keyboard animates, then lets it move to its new
 * place. onPrepare records the view's screen Y before the layout changes. onStart reads the Y
 * after layout and shifts the view back by the difference. onProgress computes the translation
 * from that offset and the animation's progress, and onEnd clears the translation.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class ImeInsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public int translationOffset;
    public final int[] screenLocation = new int[2];
    public int startY;

    public ImeInsetsAnimationCallback(View view) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the insets animation is not passed on to the
        // view's children.
        super(0);
        this.view = view;
    }

    @Override
    public void onEnd(WindowInsetsAnimationCompat animation) {
        view.setTranslationY(0);
    }

    @Override
    public void onPrepare(WindowInsetsAnimationCompat animation) {
        view.getLocationOnScreen(screenLocation);
        startY = screenLocation[1];
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> animations) {
        for (WindowInsetsAnimationCompat animation : animations) {
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                // The translation is computed from the saved offset, zero and the interpolated
                // fraction. Only the first IME animation in the list is used.
                float translation = ColorUtil.lerp(translationOffset, 0, animation.getInterpolatedFraction());
                view.setTranslationY(translation);
                break;
            }
        }
        return insets;
    }

    @Override
    public WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        view.getLocationOnScreen(screenLocation);
        var endY = screenLocation[1];
        // Save difference for later
        translationOffset = startY - endY;
        view.setTranslationY(translationOffset);
        return bounds;
    }
}
