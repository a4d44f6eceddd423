/*
 * Holds a Firebase in-app messaging dismiss listener for the Renderer base. The one-argument
 * constructor passes null to the base, the two-argument constructor passes the given executor, and
 * getListener returns the stored listener.
 */
package unnamed;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDismissListener;

import java.util.concurrent.Executor;

public final class DismissListenerWrapper extends Renderer {
    public final FirebaseInAppMessagingDismissListener listener;

    public final FirebaseInAppMessagingDismissListener getListener() {
        return this.listener;
    }

    public DismissListenerWrapper(FirebaseInAppMessagingDismissListener firebaseInAppMessagingDismissListener) {
        super((Object) null);
        this.listener = firebaseInAppMessagingDismissListener;
    }

    public DismissListenerWrapper(FirebaseInAppMessagingDismissListener firebaseInAppMessagingDismissListener, Executor executor) {
        super(executor);
        this.listener = firebaseInAppMessagingDismissListener;
    }
}
