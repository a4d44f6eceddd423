/*
 * Continuation for a suspending call on CallInController. It stores the resumed result and calls
 * requestPodcastViolation again with itself.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public final CallInController owner;
    public Object result;
    public Ref.ObjectRef delegate;
    /**
     * Tracks the suspension point; its sign bit serves as the resume flag.
     */
    public int label;

    public SuspendContinuation7(CallInController controller, ContinuationImpl completion) {
        super(completion);
        owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the resume flag before re-entering the suspend function.
        label |= Integer.MIN_VALUE;
        return owner.requestPodcastViolation(null, this);
    }
}
