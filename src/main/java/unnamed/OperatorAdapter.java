/*
 * Operator that wraps a downstream Subscriber3 in a new subscriber, in one of three ways chosen by
 * kind. Kind 0 adds a scheduler worker, kind 1 runs an action first, and any other kind wires a
 * producer arbiter and a subscription holder.
 */
package unnamed;

import rx.functions.Action0;

public final class OperatorAdapter implements Operator {
    public final int kind;
    public final Object target;

    public OperatorAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object call(Object obj) {
        switch (this.kind) {
            case 0:
                Subscriber3 subscriber = (Subscriber3) obj;
                // Kind 0: a worker is created from the target scheduler and registered with the
                // subscriber through add before the throttled subscriber is built.
                SchedulerWrapper createWorker = ((Scheduler) this.target).createWorker();
                subscriber.add(createWorker);
                return new ThrottledFilterSubscriber(this, subscriber, createWorker, subscriber);
            case 1:
                Subscriber3 subscriber2 = (Subscriber3) obj;
                ((Action0) this.target).call();
                return new SwitchingSubscriber(subscriber2, subscriber2);
            default:
                Subscriber3 subscriber3 = (Subscriber3) obj;
                ProducerArbiter producerArbiter = new ProducerArbiter();
                SubscriptionHolder subscriptionHolder = new SubscriptionHolder();
                ExpandSubscriber expandSubscriber = new ExpandSubscriber(this, subscriber3, producerArbiter, subscriptionHolder);
                // The holder gets the new subscriber before being added downstream, and the
                // arbiter becomes the downstream producer, so requests go through it.
                subscriptionHolder.setSubscription(expandSubscriber);
                subscriber3.add(subscriptionHolder);
                subscriber3.setProducer(producerArbiter);
                return expandSubscriber;
        }
    }
}
