/*
 * Passes a success value to the downstream callback only when the predicate accepts it, and
 * otherwise completes it empty. Errors pass through unchanged, and the observer serves as the
 * downstream's disposable by forwarding dispose to the upstream.
 */
package unnamed;

public final class FilterMaybeObserver implements ResultCallback2, DisposableResource {
    public final MaybeResultCallback downstream;
    public final Predicate2 predicate;
    public DisposableResource upstream;

    public FilterMaybeObserver(MaybeResultCallback downstream, Predicate2 predicate) {
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public final void onSubscribe(DisposableResource disposable) {
        // The downstream is told of the subscription only when DisposeHelper.validate accepts the
        // new disposable.
        if (DisposeHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void dispose() {
        DisposableResource disposable = this.upstream;
        // The field is set to DISPOSED before the old upstream is disposed.
        this.upstream = DisposeHelper.DISPOSED;
        disposable.dispose();
    }

    @Override
    public final void onError(Throwable th) {
        this.downstream.onError(th);
    }

    @Override
    public final void onSuccess(Object t) {
        MaybeResultCallback downstream = this.downstream;
        boolean passed;
        try {
            passed = this.predicate.test(t);
        } catch (Throwable th) {
            // rethrowFatal runs first. Any predicate failure it lets through reaches the
            // downstream as an error, never as a success.
            PreferenceHelper.rethrowFatal(th);
            downstream.onError(th);
            return;
        }
        if (passed) {
            downstream.onSuccess(t);
        } else {
            downstream.onComplete();
        }
    }
}
