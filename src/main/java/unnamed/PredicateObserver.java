/*
 * Reports whether any upstream item passes the predicate. The first matching item sends TRUE,
 * disposes upstream and ends, while a completion with no match sends FALSE. Kind 0 delivers to an
 * RxObserver as onNext followed by onComplete, and any other kind delivers to a ResultCallback2 as
 * a single onSuccess. The done flag makes the first terminal signal final: later items are
 * ignored, and later errors go to AppUtils.propagateError. onSubscribe must run before dispose or
 * onNext, because both of those use upstream.
 */
package unnamed;

public final class PredicateObserver implements RxObserver, ly0 {
    /**
     * Set in onSubscribe once DisposableValidator.validate accepts d, and null until then.
     */
    public ly0 upstream;
    /**
     * Kind 0 selects the RxObserver path, and every other value selects the ResultCallback2 path.
     */
    public final int kind;
    public final Object downstream;
    /**
     * Set before the first terminal signal, so downstream receives at most one result or error.
     */
    public boolean done;
    public final Predicate3 predicate;

    public PredicateObserver(Object downstream, Predicate3 predicate, int kind) {
        this.kind = kind;
        this.downstream = downstream;
        this.predicate = predicate;
    }

    @Override
    public void onSubscribe(ly0 d) {
        int kind = this.kind;
        Object downstream = this.downstream;
        switch (kind) {
            case 0:
                // When validate returns false, upstream keeps its old value and downstream gets no
                // onSubscribe.
                if (DisposableValidator.validate(this.upstream, d)) {
                    this.upstream = d;
                    ((RxObserver) downstream).onSubscribe(this);
                    return;
                }
                return;
            default:
                if (DisposableValidator.validate(this.upstream, d)) {
                    this.upstream = d;
                    ((ResultCallback2) downstream).onSubscribe(this);
                    return;
                }
                return;
        }
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 0:
                this.upstream.dispose();
                return;
            default:
                this.upstream.dispose();
                return;
        }
    }

    @Override
    public void onComplete() {
        int kind = this.kind;
        Object downstream = this.downstream;
        switch (kind) {
            case 0:
                RxObserver d = (RxObserver) downstream;
                if (!this.done) {
                    this.done = true;
                    // Completion is reached only if no item passed the predicate, so the answer is
                    // FALSE.
                    d.onNext(Boolean.FALSE);
                    d.onComplete();
                    return;
                }
                return;
            default:
                if (!this.done) {
                    this.done = true;
                    ((ResultCallback2) downstream).onSuccess(Boolean.FALSE);
                    return;
                }
                return;
        }
    }

    @Override
    public void onError(Throwable th) {
        int i = this.kind;
        Object obj = this.downstream;
        switch (i) {
            case 0:
                if (this.done) {
                    // A terminal signal was already sent, so this error cannot reach downstream
                    // and goes to AppUtils.propagateError instead.
                    AppUtils.propagateError(th);
                    return;
                } else {
                    this.done = true;
                    ((RxObserver) obj).onError(th);
                    return;
                }
            default:
                if (this.done) {
                    AppUtils.propagateError(th);
                    return;
                } else {
                    this.done = true;
                    ((ResultCallback2) obj).onError(th);
                    return;
                }
        }
    }

    @Override
    public void onNext(Object obj) {
        int kind = this.kind;
        Object downstream = this.downstream;
        Predicate3 predicate = this.predicate;
        switch (kind) {
            case 0:
                RxObserver d = (RxObserver) downstream;
                if (!this.done) {
                    try {
                        if (!predicate.test(obj)) {
                            return;
                        }
                    } catch (Throwable th) {
                        // PreferenceHelper.rethrowFatal runs first. Then upstream is disposed, and
                        // the failure goes through onError, which sets done.
                        PreferenceHelper.rethrowFatal(th);
                        this.upstream.dispose();
                        onError(th);
                        return;
                    }
                    // done is set before upstream is disposed, so any item or completion that
                    // arrives during disposal is ignored.
                    this.done = true;
                    this.upstream.dispose();
                    // For example, with items 1, 4 and 7 and an is-even predicate, 1 fails and
                    // returns, 4 matches and sends TRUE, and 7 is ignored because done is set.
                    d.onNext(Boolean.TRUE);
                    d.onComplete();
                    return;
                } else {
                    return;
                }
            default:
                if (!this.done) {
                    try {
                        if (!predicate.test(obj)) {
                            return;
                        }
                    } catch (Throwable th2) {
                        PreferenceHelper.rethrowFatal(th2);
                        this.upstream.dispose();
                        onError(th2);
                        return;
                    }
                    this.done = true;
                    this.upstream.dispose();
                    ((ResultCallback2) downstream).onSuccess(Boolean.TRUE);
                    return;
                } else {
                    return;
                }
        }
    }
}
