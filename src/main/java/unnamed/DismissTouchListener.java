/*
 * Touch listener for an in-app message view that dismisses the owning display session's message
 * when it sees action 4.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;

public final class DismissTouchListener implements View.OnTouchListener {
    public final FiamDisplaySession owner;

    public DismissTouchListener(FiamDisplaySession owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        FiamDisplaySession session = this.owner;
        FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = session.display;
        // Every other action returns false, so the event still reaches the view's normal handling.
        if (motionEvent.getAction() != 4) {
            return false;
        } else {
            // Callbacks are told the dismiss type is unknown, but only when callbacks are
            // registered. dismissFiam then removes the message from the session's activity, and
            // returning true consumes the event.
            if (firebaseInAppMessagingDisplay.callbacks != null) {
                firebaseInAppMessagingDisplay.callbacks.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE);
            }
            firebaseInAppMessagingDisplay.dismissFiam(session.activity);
            return true;
        }
    }
}
