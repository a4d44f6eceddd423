/*
 * Saves the resume value for LiveRecordingApi.requestPreSignedUrl and calls that method again with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public final LiveRecordingApi owner;
    public int label;

    public SuspendContinuation4(LiveRecordingApi liveRecordingApi, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = liveRecordingApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE into label marks a resume, so the method goes on from its saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestPreSignedUrl(null, null, null, 0L, 0L, this);
    }
}
