package unnamed;

public final class SuspendContinuationState extends xk0 {
    public Object result;
    public int label;
    public final ValueFetcher owner;

    public SuspendContinuationState(ValueFetcher valueFetcher, xk0 continuation) {
        super(continuation);
        this.owner = valueFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the top bit of label before re-entering fetch with
        // this state.
        this.label |= Integer.MIN_VALUE;
        Object D = ValueFetcher.fetch(this.owner, this);
        // The suspension marker passes through unchanged; any other value is wrapped in
        // NullableValue.
        return D == sl0.COROUTINE_SUSPENDED ? D : new NullableValue(D);
    }
}
