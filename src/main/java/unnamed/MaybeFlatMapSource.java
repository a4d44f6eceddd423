/*
 * Flat-maps a source's single value to another source and relays that source's signals to the
 * observer. When the upstream is a Callable, the value is read synchronously: null means empty and
 * completes, and otherwise the mapper's result is subscribed. If that result is itself a Callable,
 * it is also read synchronously and its value is delivered through yd3. A non-Callable upstream is
 * instead subscribed with a MaybeFlatMapObserver that carries the mapper and prefetch.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class MaybeFlatMapSource extends AbstractMaybe {
   public final GuideListener mapper;
   public final int prefetch;

   public MaybeFlatMapSource(GeneralUtils source, GuideListener mapper, int prefetch) {
      super(source);
      this.mapper = mapper;
      this.prefetch = prefetch;
   }

   @Override
   public final void process(be3 observer) {
      EmptyQueueDisposable disposable = EmptyQueueDisposable.INSTANCE;
      GeneralUtils source = this.source;
      boolean callable = source instanceof Callable;
      GuideListener mapper = this.mapper;
      if (callable) {
         Object value;
         try {
            value = ((Callable)source).call();
         } catch (Throwable e) {
            // On every synchronous failure path, the observer receives the empty disposable before
            // onError, so it always gets a disposable ahead of a terminal signal.
            PreferenceHelper.rethrowFatal(e);
            observer.a(disposable);
            observer.onError(e);
            return;
         }

         // A null upstream value counts as empty: the observer completes and the mapper is never
         // called.
         if (value == null) {
            observer.a(disposable);
            observer.onComplete();
            return;
         }

         GeneralUtils mapped;
         try {
            mapped = (GeneralUtils)mapper.apply(value);
         } catch (Throwable e) {
            PreferenceHelper.rethrowFatal(e);
            observer.a(disposable);
            observer.onError(e);
            return;
         }

         if (mapped instanceof Callable) {
            Object result;
            try {
               result = ((Callable)mapped).call();
            } catch (Throwable e) {
               PreferenceHelper.rethrowFatal(e);
               observer.a(disposable);
               observer.onError(e);
               return;
            }

            // A null result from the mapped Callable also completes as empty. A non-null result is
            // given to the observer as its disposable through yd3 and then run.
            if (result == null) {
               observer.a(disposable);
               observer.onComplete();
            } else {
               yd3 scalar = new yd3(observer, result);
               observer.a(scalar);
               scalar.run();
            }

         } else {
            // A mapped source that is not Callable is subscribed directly with the downstream
            // observer.
            mapped.handleCall(observer);
         }
      } else {
         source.handleCall(new MaybeFlatMapObserver(observer, mapper, this.prefetch));
      }
   }
}
