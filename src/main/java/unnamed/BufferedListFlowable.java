/*
 * Subscribes each downstream subscriber through a BufferedListSubscriber whose buffer is a fresh
 * ArrayList, then connects that subscriber to the upstream source.
 */
package unnamed;

import java.util.ArrayList;

public final class BufferedListFlowable extends UpstreamOperator {
    public BufferedListFlowable(Emitter emitter) {
        super(emitter);
    }

    @Override
    public final void subscribeActual(Subscriber2 subscriber) {
        ArrayList list;
        // If creating the list fails, the error is delivered to the subscriber and the source is
        // never subscribed.
        try {
            list = new ArrayList<>();
        }
        catch (Throwable throwable) {
            PreferenceHelper.rethrowFatal(throwable);
            EmptySubscription.error(throwable, subscriber);
            return;
        }
        BufferedListSubscriber bufferedListSubscriber = new BufferedListSubscriber(subscriber);
        bufferedListSubscriber.buffer = list;
        this.source.d(bufferedListSubscriber);
    }
}
