/*
 * Wraps a reactive source with a scheduler and a cancel callback; each subscription subscribes the
 * source with a SubscribeWrapperObserver that holds this wrapper and the downstream observer.
 */
package unnamed;

public final class SubscribeWrapper extends ReactiveSource {
    public final ReactiveSource source;
    public final ConsumerCallback scheduler;
    public final MenuActionListener onCancel;

    public SubscribeWrapper(ReactiveSource source, ConsumerCallback scheduler, MenuActionListener onCancel) {
        this.source = source;
        this.scheduler = scheduler;
        this.onCancel = onCancel;
    }

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        this.source.subscribe(new SubscribeWrapperObserver(this, observer));
    }
}
