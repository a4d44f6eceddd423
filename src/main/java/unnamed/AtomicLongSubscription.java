/*
 * Holds one subscriber's demand for a multicast hub as the AtomicLong value; Long.MIN_VALUE marks
 * cancellation and Long.MAX_VALUE stops further additions. Both request and cancel update the
 * value without locks, then ask any attached parent hub to drain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongSubscription extends AtomicLong implements Subscription {
    public final Subscriber2 subscriber;
    public long produced;
    public volatile MulticastHub parent;

    public AtomicLongSubscription(Subscriber2 subscriber){this.subscriber = subscriber;}

    @Override
    public final void cancel(){
        MulticastHub parent;
        // The plain get skips the write when already cancelled; getAndSet lets just one caller go
        // on to remove this subscription from the parent.
        if(get() != Long.MIN_VALUE && getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE){
            parent = this.parent;
            if(parent != null){
                parent.remove(this);
                parent.drain();
            }
        }
    }

    @Override
    public final void request(long n){
        long current;
        long update;

        if(SubscriptionChecks.isValidRequest(n)){
            // Retries when another thread changed the value between get and compareAndSet, so
            // concurrent requests are not lost.
            do{
                current = get();
                if(current == Long.MIN_VALUE || current == Long.MAX_VALUE){
                    break;
                }
                update = RequestMath.addCap(current, n);
            } while(!compareAndSet(current, update));

            MulticastHub parent = this.parent;
            if(parent != null){
                parent.drain();
            }
        }
    }
}
