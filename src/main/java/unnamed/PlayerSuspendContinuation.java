/*
 * Continuation state for NoiseRepository.loadWithCache, holding a commonBean, an id, the resumed
 * result and the label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.elrinix.app.podcast.model.json.CommonBean;

public final class PlayerSuspendContinuation extends ContinuationImpl {
    public CommonBean commonBean;
    public String id;
    public Object result;
    public int label;
    public final NoiseRepository owner;

    public PlayerSuspendContinuation(NoiseRepository noiseRepository, ContinuationImpl continuationImpl) { super(continuationImpl); this.owner = noiseRepository; }

    /**
     * On resume, sets label's sign bit and calls loadWithCache again, passing only null and zero
     * besides this continuation.
     */
    public final Object invokeSuspend(Object obj) { this.result = obj; this.label |= Integer.MIN_VALUE; return this.owner.loadWithCache(null, 0, null, null, this); }
}
