package unnamed;

public final class SuspendCallContinuation extends xk0 {
    public Object result;
    public int suspendFlags;
    public final AiEpisodeApi api;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.api.requestAiUsage(null, null, this);
    }

    public SuspendCallContinuation(AiEpisodeApi aiEpisodeApi, xk0 continuation) {
        super(continuation);
        this.api = aiEpisodeApi;
    }
}
