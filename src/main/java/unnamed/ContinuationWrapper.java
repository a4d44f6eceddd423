/*
 * Wraps a completion with a fixed ExecutionContext: getContext reports that context, every result
 * is forwarded unchanged to the wrapped completion, and caller-frame lookups pass through to it.
 */
package unnamed;

public final class ContinuationWrapper implements Resumable, CallerFrame {
    public final Resumable completion;
    public final ExecutionContext context;

    public ContinuationWrapper(ExecutionContext context, Resumable completion) {
        this.completion = completion;
        this.context = context;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // Returns null when the completion is not itself a CallerFrame, which ends the frame chain
        // here.
        Resumable completion = this.completion;
        if (completion instanceof CallerFrame) {
            return (CallerFrame) completion;
        }
        return null;
    }

    @Override
    public final ExecutionContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.completion.resumeWith(obj);
    }
}
