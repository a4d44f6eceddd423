/*
 * On each pre-draw pass, while the weakly held c95 object is still reachable, computes a width and
 * a height with its a method from the view's size, layout-params size and padding. When both
 * results are positive or Integer.MIN_VALUE, each callback in its b list receives them through k,
 * the listener in its c field is removed from a live observer, and the list is cleared. Every path
 * returns true, so drawing always proceeds.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SizeReadyPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    /**
     * Weak, so this registered listener does not keep the c95 object reachable.
     */
    public final WeakReference targetRef;

    public SizeReadyPreDrawListener(c95 sizeDeterminer) {
        this.targetRef = new WeakReference(sizeDeterminer);
    }

    @Override
    public final boolean onPreDraw() {
        if (Log.isLoggable("ViewTarget", 2)) {
            Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
        }
        c95 sizeDeterminer = (c95) this.targetRef.get();
        if (sizeDeterminer != null) {
            ArrayList callbacks = sizeDeterminer.b;
            View view = sizeDeterminer.a;
            if (!callbacks.isEmpty()) {
                int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // A view with no layout params passes 0 for that dimension.
                int width = sizeDeterminer.a(view.getWidth(), layoutParams != null ? layoutParams.width : 0, horizontalPadding);
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                int height = sizeDeterminer.a(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, verticalPadding);
                // Integer.MIN_VALUE is accepted along with positive sizes; 0 or any other negative
                // result leaves the callbacks waiting for a later pass.
                if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                    // The callbacks are notified from a copy, so one that changes the b list
                    // during notification doesn't disturb this loop.
                    ArrayList mutableCopy = new ArrayList(callbacks);
                    int size = mutableCopy.size();
                    for (int i = 0; i < size; i++) {
                        Object obj = mutableCopy.get(i);
                        ((fm4) (SizeReadyCallback2) obj).k(width, height);
                    }
                    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.c);
                    }
                    sizeDeterminer.c = null;
                    callbacks.clear();
                    return true;
                }
                return true;
            }
            return true;
        }
        return true;
    }
}
