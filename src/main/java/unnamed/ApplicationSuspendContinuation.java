/*
 * Records where NoiseRepository.loadPresetMixedNoises paused as a coroutine continuation. On
 * resume it stores the incoming result and re-enters that method with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.app.Application;

public final class ApplicationSuspendContinuation extends ContinuationImpl {
    public Application application;
    public Object result;
    public int suspendFlags;
    public final NoiseRepository repository;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit, instead of overwriting the field, keeps the lower bits of
        // suspendFlags as they were.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.loadPresetMixedNoises(null, this);
    }

    public ApplicationSuspendContinuation(NoiseRepository noiseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noiseRepository;
    }
}
