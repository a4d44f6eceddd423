/*
 * Passes lifecycle events to one of three library helpers, chosen by kind: two on a
 * ComponentActivity, and one on a SavedStateRegistryImpl for any other kind.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.internal.SavedStateRegistryImpl;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
   public final Object target;
   public final int kind;

   public LifecycleObserverAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
      // The target is cast to the type that the kind needs, so a mismatch throws a
      // ClassCastException on the first event.
      switch(this.kind) {
      case 0:
         ComponentActivity.a((ComponentActivity)this.target, owner, event);
         break;
      case 1:
         ComponentActivity.j((ComponentActivity)this.target, owner, event);
         break;
      default:
         SavedStateRegistryImpl.a((SavedStateRegistryImpl)this.target, owner, event);
      }

   }
}
