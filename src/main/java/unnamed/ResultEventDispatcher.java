/*
 * On each subscription, takes an executor from the scheduler and subscribes the upstream source
 * through a wrapper around the subscriber. The wrapper is vm1 for a ConditionalDownstream and
 * ConcatSubscriber otherwise; both get the same mode.
 */
package unnamed;

public final class ResultEventDispatcher extends UpstreamOperator {

    public final uc4 scheduler;

    public final int mode;

    public ResultEventDispatcher(kl1 source, uc4 scheduler, int i) {
        super(source);
        this.scheduler = scheduler;
        this.mode = i;
    }

    @Override
    public final void e(DownstreamSubscriber subscriber) {
        AbstractExecutor executor = this.scheduler.a();
        if (subscriber instanceof ConditionalDownstream) {
            this.source.d(new vm1((ConditionalDownstream) subscriber, executor, this.mode));
        } else {
            this.source.d(new ConcatSubscriber(subscriber, executor, this.mode));
        }
    }
}
