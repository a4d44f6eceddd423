/*
 * CancellationException with a fixed message and an empty stack trace that records, in flow, the
 * FlowValueCollector it was created for.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    /**
     * Marked transient, so the collector is left out if the exception is serialized.
     */
    public final transient Object flow;

    public FlowAbortException(FlowValueCollector flowValueCollector) {
        super("Flow was aborted, no more elements needed");
        this.flow = flowValueCollector;
    }

    // no stack trace is captured for this exception
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
