/*
 * Kotlin coroutine continuation for NoiseRepository.loadPresetTags. On resume it stores the result
 * and calls loadPresetTags again with itself, and that method continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final NoiseRepository repository;
    public Object result;
    public int label;

    public ResultContinuation(NoiseRepository noiseRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = noiseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadPresetTags(this);
    }
}
