/*
 * A reactive source that forwards its subscribers to an upstream SubscribeWrapper. Mode 0 wraps
 * the observer in a TypedDelegate. Mode 1 first hands the observer a CancelableDisposable through
 * onSubscribe, then subscribes upstream through a DispatchHolder that shares that disposable.
 */
package unnamed;

public final class ForwardingSource extends ReactiveSource {
   public final SubscribeWrapper upstream;
   public final int mode;

   @Override
   public final void subscribeActual(CompletionObserver observer) {
      switch(this.mode) {
      case 0:
         this.upstream.subscribe(new TypedDelegate(this, observer));
         return;
      default:
         CancelableDisposable disposable = new CancelableDisposable(2);
         observer.onSubscribe(disposable);
         this.upstream.subscribe(new DispatchHolder(this, observer, disposable));
      }
   }

   public ForwardingSource(SubscribeWrapper upstream) {
      super();
      this.mode = 0;
      this.upstream = upstream;
   }

   /**
    * Only this constructor selects mode 1.
    */
   public ForwardingSource(SubscribeWrapper upstream, ErrorLogger errorLogger) {
      super();
      this.mode = 1;
      this.upstream = upstream;
   }
}
