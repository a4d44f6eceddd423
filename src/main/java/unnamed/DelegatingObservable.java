/*
 * Subscribes each downstream observer to upstream through a wrapper chosen by mode: mode 0 uses
 * ObserverWrapper, given this and false, and any other mode uses HandlerInvoker, given argument.
 */
package unnamed;

public final class DelegatingObservable extends BaseObservable {
    public final int mode;
    public final BaseObservable upstream;
    public final Object argument;

    public DelegatingObservable(BaseObservable upstream, Object argument, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.argument = argument;
    }

    @Override
    public final void subscribeActual(
            ResultCallback2 observer) {
        switch (this.mode) {
            case 0: this.upstream.subscribe(new ObserverWrapper(6, this, false, observer));
                return;
            // argument must be an ObserverArgument here, or the cast throws; mode 0 never reads
            // it.
            default: this.upstream.subscribe(new HandlerInvoker(observer, (ObserverArgument) this.argument));
        }
    }
}
