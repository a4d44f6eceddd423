/*
 * Continuation state for a suspend call. invokeSuspend stores the resumed result, sets the sign
 * bit of label to mark a resume, and re-enters ur0.m with this continuation.
 */
package unnamed;

public final class PainterContinuation extends xk0 {
    public ik1 session;
    public w60 repository;
    public Object result;
    public i00 handler;
    public boolean isLoading;
    public int label;

    public PainterContinuation(wk0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ur0.m(null, null, false, this);
    }
}
