/*
 * Carries an event time, decoder counters and an event type so that a ListenerSet can deliver one
 * of four static DefaultAnalyticsCollector callbacks to each listener. The type is fixed at
 * construction: 0, 1 and 2 select v, Y and k, and any other value falls through to i.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    /**
     * Every value outside 0 to 2 takes the default branch, so a new kind of event needs its own
     * case rather than a new number.
     */
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, DecoderCounters counters, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.counters = counters;
    }

    /**
     * Runs once per registered listener; each cast assumes the listener is an AnalyticsListener
     * and throws ClassCastException if it is not.
     */
    @Override
    public final void invoke(Object listenerObject) {
        // eventType selects which collector callback receives the decoder counters
        switch (this.eventType) {
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) listenerObject;
                DefaultAnalyticsCollector.v(this.eventTime, this.counters, listener);
                return;
            }
            case 1: {
                AnalyticsListener listener = (AnalyticsListener) listenerObject;
                DefaultAnalyticsCollector.Y(this.eventTime, this.counters, listener);
                return;
            }
            case 2: {
                AnalyticsListener listener = (AnalyticsListener) listenerObject;
                DefaultAnalyticsCollector.k(this.eventTime, this.counters, listener);
                return;
            }
            default: {
                AnalyticsListener listener = (AnalyticsListener) listenerObject;
                DefaultAnalyticsCollector.i(this.eventTime, this.counters, listener);
            }
        }
    }
}
