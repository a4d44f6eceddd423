/*
 * A Subscription2 that always reports itself unsubscribed and ignores unsubscribe.
 */
package unnamed;

public final class EmptySubscription3 implements Subscription2 {
   @Override
   public final boolean isUnsubscribed() {
      return true;
   }

   @Override
   public final void unsubscribe() {
   }
}
