/*
 * Immutable pair that keeps a PerfMetric builder together with the application process state it
 * applies to.
 */
package unnamed;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;

public final class PerfMetricEntry {
    public final PerfMetric.Builder metricBuilder;
    public final ApplicationProcessState processState;

    public PerfMetricEntry(PerfMetric.Builder builder, ApplicationProcessState state) {
        metricBuilder = builder;
        processState = state;
    }
}
