/*
 * Touch listener that lets touches inside a dialog's content area pass through and sends those
 * outside it to the dialog. The content rectangle is the android.R.id.content view's bounds
 * shifted by the left and top insets taken at construction. An up event outside it is relabelled
 * ACTION_OUTSIDE on a copy before Dialog.onTouchEvent handles it.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int leftInset;
    public final int topInset;

    public OutsideTouchListener(Dialog dialog, Rect paddingStyle) {
        this.dialog = dialog;
        this.leftInset = paddingStyle.left;
        this.topInset = paddingStyle.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View v2 = v.findViewById(android.R.id.content);
        float left = leftInset + v2.getLeft();
        float right = v2.getWidth() + left;
        float top = topInset + v2.getTop();
        RectF rectF = new RectF(left, top, right, v2.getHeight() + top);
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        } else {
            MotionEvent motionEvent = event;
            // Rewriting the action on the copy leaves the caller's event unchanged.
            motionEvent = MotionEvent.obtain(motionEvent);
            final int action = event.getAction();
            if (action == MotionEvent.ACTION_UP) {
                motionEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            v.performClick();
            return dialog.onTouchEvent(motionEvent);
        }
    }
}
