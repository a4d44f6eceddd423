/*
 * Adapts an RxObserver source to a Subscriber2. It hands itself to the downstream as the
 * subscription, forwards every signal unchanged, and turns cancel into disposing the upstream
 * Disposable.
 */
package unnamed;

public final class DisposableSubscriber implements RxObserver, Subscription {
    public final Subscriber2 downstream;
    public Disposable disposable;

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.disposable = disposable;
        this.downstream.onSubscribe(this);
    }

    /**
     * Demand is ignored, so values pass on as they arrive, whatever amount was requested.
     */
    @Override
    public final void request(long n) {
    }

    @Override
    public final void cancel() {
        // onSubscribe must have run first to set disposable.
        this.disposable.dispose();
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public final void onNext(Object value) {
        this.downstream.onNext(value);
    }

    public DisposableSubscriber(Subscriber2 subscriber2) {
        this.downstream = subscriber2;
    }
}
