/*
 * Keeps an in-app-messaging click listener together with the Renderer base state, which is built
 * either with no executor or with a given Executor.
 */
package unnamed;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;

import java.util.concurrent.Executor;

public final class ListenerHolder extends Renderer {

  public final FirebaseInAppMessagingClickListener listener;

  public ListenerHolder(FirebaseInAppMessagingClickListener listener) {
    // The cast to Object picks the superclass constructor overload that takes an Object, passing
    // null because this form has no executor.
    super((Object) null);
    this.listener = listener;
  }

  public FirebaseInAppMessagingClickListener getListener() {
    return listener;
  }

  public ListenerHolder(
          final FirebaseInAppMessagingClickListener listener,
          final Executor executor
  ) {
    super(executor);
    this.listener = listener;
  }
}
