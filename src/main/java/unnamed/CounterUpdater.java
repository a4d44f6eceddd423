/*
 * Counts stream outcomes on a header callback: an OK status adds one to the secondary counter and
 * any other status adds one to the primary counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class CounterUpdater extends AppUtils3 {
    public final CallMetricsSource source;

    public CounterUpdater(CallMetricsSource source) {
        this.source = source;
    }

    @Override
    public final void onHeader(StreamStatus status) {
        CallMetrics metrics = source.metrics;
        boolean ok = status.isOk();

        MetricsConfig config = metrics.config;
        // Nothing is counted unless at least one of the two sinks is configured, so unused metrics
        // stay at zero.
        if (config.primarySink != null || config.secondarySink != null) {
            if (ok) {
                MultiTypeHolder2 counters = metrics.counters;
                ((AtomicLong) counters.secondary)
                        .getAndIncrement();
            } else {
                MultiTypeHolder2 counters = metrics.counters;
                ((AtomicLong) counters.primary)
                        .getAndIncrement();
            }
        }
    }
}
