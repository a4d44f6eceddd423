/*
 * Continuation frame for NoiseRepository.loadAllMusics: on resume it stores the result, sets the
 * sign bit of label and calls loadAllMusics again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {

    public Object result;
    public int label;
    public final NoiseRepository machine;

    public SuspendContinuation2(NoiseRepository noiseRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.machine = noiseRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this frame as a resumption, following the usual Kotlin
        // suspend-function convention.
        this.label |= 0x80000000;
        return this.machine.loadAllMusics(this);
    }
}
