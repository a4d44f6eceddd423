/*
 * Resumes LikeRepository.fetch: invokeSuspend stores the result, sets label's sign bit to mark the
 * resumption, and calls fetch again with this frame so it continues from its saved label.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class ResumeContinuation2 extends ContinuationFrame {
    public int label;
    public final LikeRepository owner;
    public Object result;
    public Ref.ObjectRef collector;

    public ResumeContinuation2(LikeRepository likeRepository, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        owner = likeRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= Integer.MIN_VALUE;
        return owner.fetch(0, this);
    }
}
