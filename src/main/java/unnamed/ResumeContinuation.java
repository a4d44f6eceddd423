package unnamed;

public final class ResumeContinuation extends xk0 {
    public Object result;
    public int label;

    public ResumeContinuation(wk0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before resuming. This method always reports suspension.
        this.label |= 0x80000000;
        CoroutineUtils.resume(this);
        return sl0.COROUTINE_SUSPENDED;
    }
}
