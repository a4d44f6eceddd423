/*
 * Wraps a downstream fn1 and either peeks at each value with a g02 callback (kind 0) or replaces
 * it with the result of a MultiRoleDelegate (any other kind), both for pushed values in onNext and
 * pulled values in poll. While d is true onNext drops values, and a nonzero e makes it forward
 * null without running the function. A failing function is passed to
 * PreferenceHelper.rethrowFatal, then b is cancelled and the error goes to onError. Only kind 0
 * overrides onComplete and onError itself; other kinds use uv's versions.
 */
package unnamed;

public final class MapOrPeekSubscriber extends uv {
    public final int kind;
    public final Object function;

    public MapOrPeekSubscriber(fn1 subscriber, Object obj, int i) {
        super(subscriber);
        this.kind = i;
        this.function = obj;
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                // Kind 0 sets d before completing, so a second onComplete is ignored.
                if (!this.d) {
                    this.d = true;
                    this.a.onComplete();
                }
                return;
            default:
                super.onComplete();
                return;
        }
    }

    @Override
    public void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                // An error arriving after d is set goes to AppUtils.propagateError instead of
                // downstream, so downstream sees at most one terminal event from kind 0.
                if (this.d) {
                    AppUtils.propagateError(th);
                    return;
                }
                this.d = true;
                this.a.onError(th);
                return;
            default:
                super.onError(th);
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        int i = this.kind;
        Object obj2 = this.function;
        fn1 downstream = this.a;
        switch (i) {
            case 0:
                if (this.d) {
                    return;
                }
                if (this.e != 0) {
                    // Null is forwarded in place of the value and the callback does not run here.
                    downstream.onNext(null);
                    return;
                }
                try {
                    ((g02) obj2).accept(obj);
                } catch (Throwable th) {
                    // Order matters: rethrowFatal first, then cancel b so no more values arrive,
                    // then onError, which for kind 0 sets d so later onNext calls are dropped.
                    PreferenceHelper.rethrowFatal(th);
                    this.b.cancel();
                    onError(th);
                    return;
                }
                // Downstream receives the original value only after the callback returned
                // normally.
                downstream.onNext(obj);
                return;
            default:
                if (this.d) {
                    return;
                }
                if (this.e != 0) {
                    downstream.onNext(null);
                    return;
                }
                Object apply;
                try {
                    apply = ((MultiRoleDelegate) obj2).apply(obj);
                    // A null mapping result becomes an error here instead of reaching downstream.
                    AppUtils5.requireNotNull(apply, "The mapper function returned a null value.");
                } catch (Throwable th2) {
                    PreferenceHelper.rethrowFatal(th2);
                    this.b.cancel();
                    onError(th2);
                    return;
                }
                downstream.onNext(apply);
                return;
        }
    }

    @Override
    public final Object poll() {
        // Pull path: kind 0 runs the callback on each non-null polled value and returns it
        // unchanged, other kinds return the mapped value; a null poll is returned as null with no
        // function call.
        try {
            int i = this.kind;
            Object obj = this.function;
            switch (i) {
                case 0:
                    Object poll;
                    try {
                        poll = this.c.poll();
                    } catch (Throwable th) {
                        PreferenceHelper.rethrowFatal(th);
                        SilentException silentException = ta1.a;
                        // Failures are rethrown unchanged; rethrowUnchecked at the end lets
                        // checked exceptions leave poll undeclared.
                        if (th instanceof Exception) {
                            throw (Exception) th;
                        }
                        throw th;
                    }
                    if (poll != null) {
                        try {
                            ((g02) obj).accept(poll);
                        } catch (Throwable th) {
                            PreferenceHelper.rethrowFatal(th);
                            SilentException silentException = ta1.a;
                            if (th instanceof Exception) {
                                throw (Exception) th;
                            }
                            throw th;
                        }
                    }
                    return poll;
                default:
                    Object poll2 = this.c.poll();
                    if (poll2 != null) {
                        Object apply = ((MultiRoleDelegate) obj).apply(poll2);
                        // Same null check as onNext, so a non-null input never yields a null
                        // result from poll.
                        AppUtils5.requireNotNull(apply, "The mapper function returned a null value.");
                        return apply;
                    }
                    return null;
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
