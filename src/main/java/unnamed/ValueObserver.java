/*
 * A callback that receives a stream of values and then one terminal call, either onError or
 * onCompleted.
 */
package unnamed;

public interface ValueObserver {
   void onNext(Object value);

   void onError(Throwable error);

   void onCompleted();
}
