/*
 * An action on a subscriber that works in one of three modes. Mode 0 subscribes the target
 * Observable with a PartialDisposable wrapping the subscriber and the MultiRoleDelegate in arg.
 * Mode 1 runs the execution hook, turns the incoming subscriber into another through target's
 * callForResult, starts it and runs the wrapped action on it. Any other mode works like mode 0
 * with an ActivityResultHandler, but first adds the wrapper to the subscriber.
 */
package unnamed;

import rx.Observable;

public final class SwitchingAction implements LazyMessageMarker {

    public final int mode;

    public final Object target;

    public final Object arg;

    /**
     * Always builds mode 1: theAction goes into arg, and theOnError into target, where call later
     * casts it to ActivityResultHandler.
     */
    public SwitchingAction(LazyMessageMarker theAction, NamedMarker theOnError) {
        mode = 1;
        this.arg = theAction;
        this.target = theOnError;
    }

    @Override
    public final void call(Object object) {

        switch (this.mode) {

            case 0:
                Subscriber3 subscriber3 = (Subscriber3) object;
                ((Observable) this.target).unsafeSubscribe(new PartialDisposable(subscriber3, (MultiRoleDelegate) this.arg));
                return;

            case 1:
                ValueObserver observer = (Subscriber3) object;
                // Two levels of catch: failures in the action reach the transformed subscriber,
                // and failures in the hook or the transform reach the original observer. Each
                // error is first passed to rethrowIfFatal.
                try {
                    NamedMarker transformer = (NamedMarker) this.target;
                    HookRegistry.instance.executionHook();
                    Subscriber3 target = (Subscriber3) ((ActivityResultHandler) transformer).callForResult(observer);
                    try {
                        target.onStart();
                        ((LazyMessageMarker) this.arg).call(target);
                    } catch (Throwable e) {
                        CacheStrategy.rethrowIfFatal(e);
                        target.onError(e);
                    }
                } catch (Throwable e2) {
                    CacheStrategy.rethrowIfFatal(e2);
                    observer.onError(e2);
                }
                return;

            default:
                Subscriber3 subscriber = (Subscriber3) object;
                final PartialDisposable partialDisposable = new PartialDisposable(subscriber, (ActivityResultHandler) this.arg);
                // Unlike mode 0, the wrapper is registered on the subscriber through add before
                // unsafeSubscribe runs.
                subscriber.add(partialDisposable);
                ((Observable) this.target).unsafeSubscribe(partialDisposable);
        }
    }

    /**
     * Modes 0 and 2 and above need an Observable target, and action must have the type that call
     * casts it to for that mode.
     */
    public SwitchingAction(Observable observable3, Object action, int mode) {
        this.mode = mode;
        this.target = observable3;
        this.arg = action;
    }
}
