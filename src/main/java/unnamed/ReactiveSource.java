/*
 * A base for sources that subclasses run through subscribeActual. mergeWith pairs this source with
 * another in a DeferredEmitter. safeSubscribe calls subscribeActual and converts failures.
 * observeOn wraps the source with a scheduler in a SubscribeWrapper.
 */
package unnamed;

public abstract class ReactiveSource implements SourceItem {
   public final DeferredEmitter mergeWith(ReactiveSource other) {
      // A null other fails here, before the two-element array is built.
      PlaylistManager.requireNotNull(other, "other is null");
      SourceItem[] sources = {this, other};
      return new DeferredEmitter(sources, 0);
   }

   public final void safeSubscribe(CompletionObserver observer) {
      try {
         this.subscribeActual(observer);
      } catch (NullPointerException npe) {
         throw npe;
      } catch (Throwable error) {
         // Fatal errors are rethrown at once. Other errors are passed to propagateError and then
         // thrown again as a NullPointerException with the error as its cause, because subscribe
         // cannot declare checked exceptions.
         ExceptionHelper.throwIfFatal(error);
         AppUtils.propagateError(error);
         NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
         wrapped.initCause(error);
         throw wrapped;
      }
   }

   public final SubscribeWrapper observeOn(MenuActionListener scheduler) {
      // Every observeOn call uses the same shared checker from AppUtils2.jobKey.
      ReactiveChecker checker = AppUtils2.jobKey;
      return new SubscribeWrapper(this, checker, scheduler);
   }

   public abstract void subscribeActual(CompletionObserver observer);
}
