package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of EpisodeLoadCollector.emit. When the coroutine resumes, it re-enters
 * emit with this continuation so emit can continue from its saved label.
 */
public final class EmitContinuation5 extends ContinuationImpl {
    public int label;
    public Object result;
    public final EpisodeLoadCollector collector;

    public EmitContinuation5(EpisodeLoadCollector examplePipeline, Continuation continuation) {
        super(continuation);
        this.collector = examplePipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this label as a resumption, so emit can tell a resumed call
        // from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
