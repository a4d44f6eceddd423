/*
 * Turns a single tap into a click on the view, skipped when the view has no parent, then notifies
 * the listener in every case and consumes the tap.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TapClickListener extends GestureDetector.SimpleOnGestureListener {

    public final View view;

    public final TapListener listener;

    public TapClickListener(View view, TapListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (view.getParent() != null) {
            view.performClick();
        }
        listener.onTap();
        return true;
    }

}
