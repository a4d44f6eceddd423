/*
 * Packages one analytics callback as a ListenerSet.Event holding an event time, a window index and
 * a position. The constructor's argument order picks the kind: int then long gives kind 0, long
 * then int gives kind 1, and the same three fields are stored either way. invoke casts the
 * listener to AnalyticsListener and passes the stored values to DefaultAnalyticsCollector.u for
 * kind 0 or DefaultAnalyticsCollector.Q for any other kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEvent implements ListenerSet.Event {
    /**
     * Only 0 or 1, fixed by which constructor ran.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long positionMs;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int windowIndex, long positionMs) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, long positionMs, int windowIndex) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.positionMs = positionMs;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                long position = this.positionMs;
                DefaultAnalyticsCollector.u(this.eventTime, this.windowIndex, position, listener);
                break;
            }
            default: {
                AnalyticsListener listener = (AnalyticsListener) obj;
                int windowIndex = this.windowIndex;
                long positionMs = this.positionMs;
                DefaultAnalyticsCollector.Q(this.eventTime, windowIndex, positionMs, listener);
                break;
            }
        }
    }
}
