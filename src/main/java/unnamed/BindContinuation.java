/*
 * Continuation state for AiEpisodeApi.requestCreateAiEpisode: invokeSuspend stores the resumed
 * value, sets label's sign bit, and re-enters that method with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BindContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiEpisodeApi owner;

    public BindContinuation(AiEpisodeApi aiEpisodeApi, ContinuationImpl continuationImpl) { super(continuationImpl); this.owner = aiEpisodeApi; }

    public final Object invokeSuspend(Object obj) { this.result = obj; this.label |= Integer.MIN_VALUE; return this.owner.requestCreateAiEpisode(null, null, null, 0, null, this); }
}
