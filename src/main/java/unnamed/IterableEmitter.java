/*
 * Turns a source into observer callbacks, with kind choosing the path. Kind 0 hands the observer,
 * wrapped in an ObserverAdapter, to a FlowActionDispatcher. Any other kind walks a List and emits
 * its elements in order. On the list path the observer gets onSubscribe before anything else, then
 * items, then one of onComplete or onError, unless it disposes midway.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class IterableEmitter extends GeneralUtils {
    public final int kind;
    public final Object source;

    public IterableEmitter(Object source, int i2) {
        super();
        this.kind = i2;
        this.source = source;
    }

    @Override
    public final void process(RxObserver rxObserver) {
        switch (this.kind) {
            case 0:
                ((FlowActionDispatcher) this.source).subscribe(new ObserverAdapter(rxObserver));
                return;
            default:
                EmptyQueueDisposable d = EmptyQueueDisposable.INSTANCE;
                Iterator it;
                boolean hasNext;
                // If iterator() or the first hasNext() fails, the observer still gets onSubscribe
                // with the shared empty disposable before onError, so the callback order holds.
                try {
                    it = ((List) this.source).iterator();
                    hasNext = it.hasNext();
                } catch (Throwable th) {
                    PreferenceHelper.rethrowFatal(th);
                    rxObserver.onSubscribe(d);
                    rxObserver.onError(th);
                    return;
                }
                // An empty list completes at once, without creating an iterator disposable.
                if (!hasNext) {
                    rxObserver.onSubscribe(d);
                    rxObserver.onComplete();
                    return;
                }
                IteratorQueueDisposable disposable = new IteratorQueueDisposable(rxObserver, it);
                rxObserver.onSubscribe(disposable);
                // If the observer asked for fusion during onSubscribe, it drains the iterator
                // itself through the disposable, so this push loop must not run.
                if (!disposable.fusionRequested) {
                    boolean hasNextItem;
                    do {
                        // Disposal is checked before each next() and again after onNext, so a
                        // dispose from inside onNext stops emission at once.
                        if (disposable.disposed) {
                            return;
                        }
                        Object next;
                        try {
                            next = disposable.iterator.next();
                            // The null check sits inside the try, so whatever it throws is
                            // reported through onError in the same way as an iterator failure.
                            AppUtils5.requireNotNull(next, "The iterator returned a null value");
                        } catch (Throwable th2) {
                            PreferenceHelper.rethrowFatal(th2);
                            disposable.parent.onError(th2);
                            return;
                        }
                        disposable.parent.onNext(next);
                        if (disposable.disposed) {
                            return;
                        }
                        try {
                            hasNextItem = disposable.iterator.hasNext();
                        } catch (Throwable th3) {
                            PreferenceHelper.rethrowFatal(th3);
                            disposable.parent.onError(th3);
                            return;
                        }
                    } while (hasNextItem);
                    // onComplete is withheld if the observer disposed after the last item.
                    if (!disposable.disposed) {
                        disposable.parent.onComplete();
                    }
                }
                return;
        }
    }
}
