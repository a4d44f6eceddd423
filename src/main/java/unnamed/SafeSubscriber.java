/*
 * A subscriber that sits between a source and a downstream Subscriber3 and works in one of two
 * ways. Kind 0 passes each value to a MultiRoleDelegate before forwarding it, and uses done so
 * that completion or error reaches downstream at most once. Kind 1 maps each value through an
 * ActivityResultHandler and sends a mapping failure into onError after unsubscribing. Which
 * constructor is used decides the kind.
 */
package unnamed;

public final class SafeSubscriber extends Subscriber3 {
   public final Subscriber3 downstream;
   /**
    * Set once a terminal event has gone downstream. Kind 1 sets it only in onError.
    */
   public boolean done;
   public final Object mapper;
   // 0: forwards each value to an observer first; 1: maps each value before passing it on
   public final int kind;

   public SafeSubscriber(Subscriber3 downstream, MultiRoleDelegate result) {
      super(downstream, true);
      this.kind = 0;
      this.downstream = downstream;
      this.mapper = result;
   }

   public SafeSubscriber(Subscriber3 paramSubscriber, ActivityResultHandler paramFunction) {
      super();
      this.kind = 1;
      this.downstream = paramSubscriber;
      this.mapper = paramFunction;
   }

   @Override
   public final void onCompleted() {
      switch(this.kind) {
      case 0:
         if (!this.done) {
            this.done = true;
            this.downstream.onCompleted();
         }
         break;
      default:
         if (!this.done) {
            this.downstream.onCompleted();
         }
      }

   }

   @Override
   public final void onError(Throwable error) {
      switch(this.kind) {
      case 0:
         if (this.done) {
            // An error that arrives after the terminal event is not sent downstream. It goes to
            // propagateError instead.
            AppUtils.propagateError(error);
         } else {
            this.done = true;
            this.downstream.onError(error);
         }
         break;
      default:
         if (this.done) {
            AppUtils.propagateError(error);
         } else {
            this.done = true;
            this.downstream.onError(error);
         }
      }

   }

   @Override
   public final void onNext(Object input) {
      switch(this.kind) {
      case 0:
         if (!this.done) {
            try {
               ((MultiRoleDelegate)this.mapper).onNext(input);
            } catch (Throwable error) {
               // If the delegate throws, onNextError handles the error and the value is not
               // forwarded.
               CommonUtils.onNextError(error, this, input);
               return;
            }

            this.downstream.onNext(input);
         }
         break;
      default:
         Object o;
         try {
            o = ((ActivityResultHandler)this.mapper).callForResult(input);
         } catch (Throwable error) {
            // Fatal errors rethrow here. Others unsubscribe, record the input value on the error,
            // and end the stream through onError, which marks it done.
            CommonUtils.throwIfFatal(error);
            unsubscribe();
            ErrorCauses.attachValueCause(input, error);
            onError(error);
            return;
         }

         this.downstream.onNext(o);
      }

   }

   @Override
   public void setProducer(NetworkListener producer) {
      switch(this.kind) {
      case 1:
         // Kind 1 hands the producer straight to downstream, so requests pass through unchanged.
         // Kind 0 keeps it in this subscriber.
         this.downstream.setProducer(producer);
         break;
      default:
         super.setProducer(producer);
      }

   }
}
