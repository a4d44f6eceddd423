/*
 * Builds a reactive source that, for each subscription, wraps the observer and the stored function
 * in an InnerSubscriber. It hands that wrapper to the observer through onSubscribe first, so the
 * observer can cancel, and only then subscribes it to the upstream emitter.
 */
package unnamed;

public final class ReactiveSubscriber extends ReactiveSource {
    public final Observable2 emitter;
    public final Function3 scheduler;

    @Override
    public final void subscribeActual(CompletionObserver observer) {
        InnerSubscriber parent = new InnerSubscriber(0, observer, this.scheduler);
        observer.onSubscribe(parent);
        this.emitter.subscribe(parent);
    }


    public ReactiveSubscriber(Observable2 emitter, Function3 scheduler) {
        this.emitter = emitter;
        this.scheduler = scheduler;
    }
}
