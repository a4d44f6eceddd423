/*
 * Zero-argument factory functions shared as three static instances. invoke builds a main-looper
 * Handler for kind 0, a new GreetingQueue for kind 1 and null for any other kind. Each invoke
 * creates a new object, so keeping a single instance is up to the caller.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.os.Handler;
import android.os.Looper;

public final class SingletonFactory extends Lambda implements Function0 {
   public static final SingletonFactory mainHandlerFactory;
   public static final SingletonFactory nullFactory;
   public static final SingletonFactory serviceFactory = new SingletonFactory(0, 1);
   public final int kind;


   static {
      nullFactory = new SingletonFactory(0, 2);
      mainHandlerFactory = new SingletonFactory(0, 0);
   }

   public SingletonFactory(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.kind) {
      case 0:
         result = new Handler(Looper.getMainLooper());
         break;
      case 1:
         result = new GreetingQueue();
         break;
      default:
         result = null;
      }

      return result;
   }
}
