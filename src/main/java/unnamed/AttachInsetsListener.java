/*
 * Waits until a view is attached to a window, then asks for window insets to be dispatched to it.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Unregistering before the request makes this a one-shot listener, so later re-attachments
        // do not trigger more requests.
        v.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(v);
    }
}
