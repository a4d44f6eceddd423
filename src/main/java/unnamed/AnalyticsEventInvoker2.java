/*
 * Listener event that carries an event time, a session id and two long values, and on invoke hands
 * them to one of two static DefaultAnalyticsCollector methods chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    /**
     * Selects the target: 0 routes to a0, any other value to d.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String sessionId;
    public final long position;
    public final long duration;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, String str, long position, long duration, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.sessionId = str;
        this.position = position;
        this.duration = duration;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        long duration = this.duration;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        String str = this.sessionId;
        long position = this.position;
        // ListenerSet passes each registered listener in turn; it must be an AnalyticsListener or
        // the cast throws ClassCastException.
        AnalyticsListener eventListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                // Arguments go in the same order for both targets, listener last.
                DefaultAnalyticsCollector.a0(eventTime, str, position, duration, eventListener);
                return;
            default:
                DefaultAnalyticsCollector.d(eventTime, str, position, duration, eventListener);
                return;
        }
    }
}
