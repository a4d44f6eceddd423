/*
 * Continuation for AiEpisodeApi.requestAiUsage. On resume it stores the result, sets the sign bit
 * of suspendFlags without clearing the other bits, and re-enters requestAiUsage with null
 * arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public Object result;
    public int suspendFlags;
    public final AiEpisodeApi api;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.api.requestAiUsage(null, null, this);
    }

    public SuspendCallContinuation(AiEpisodeApi aiEpisodeApi, ContinuationImpl continuation) {
        super(continuation);
        this.api = aiEpisodeApi;
    }
}
