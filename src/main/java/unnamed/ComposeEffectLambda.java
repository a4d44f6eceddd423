/*
 * Holds three captured values and an int flag, and passes them on to one of three Compose helpers
 * when it is invoked with a Composer and an Integer. The kind chosen at construction picks the
 * helper. Kinds 1 and 2 take a LifecycleOwner, an effect scope and a Function1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

public final class ComposeEffectLambda implements Function2 {
   public final Object first;
   public final Object second;
   public final Object third;
   public final int flags;
   public final int kind;

   public ComposeEffectLambda(Object first, Object second, Object third, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object result1, Object result2) {
      Object result;
      switch(this.kind) {
      case 0:
         result = ComposableLambdaImpl.l((ComposableLambdaImpl)this.first, this.second, this.third, this.flags, (Composer)result1, (Integer)result2);
         break;
      case 1:
         result = LifecycleEffectKt.a((LifecycleOwner)this.first, (LifecycleResumePauseEffectScope)this.second, (Function1)this.third, this.flags, (Composer)result1, (Integer)result2);
         break;
      default:
         result = LifecycleEffectKt.f((LifecycleOwner)this.first, (LifecycleStartStopEffectScope)this.second, (Function1)this.third, this.flags, (Composer)result1, (Integer)result2);
      }

      return result;
   }
}
