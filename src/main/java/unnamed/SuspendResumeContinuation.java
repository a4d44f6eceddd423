/*
 * Resume frame for ImageRequestProcessor.process that holds its locals across suspension.
 * invokeSuspend stores the incoming result, marks the label, and re-enters process with null
 * arguments and this frame, so process continues from the saved fields.
 */
package unnamed;

public final class SuspendResumeContinuation extends CoroutineFrame {
    public final ImageRequestProcessor owner;
    public int suspendLabel;
    public Object result;
    public ImageRequestOptions options;
    public Painter2 painter;
    public RequestKey requestKey;
    public Object data;
    public ImageSource source;
    public ImageRequestProcessor processor;
    public int index;
    public DecodeResult decodeResult;

    public SuspendResumeContinuation(ImageRequestProcessor owner, CoroutineFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR sets the top bit and keeps the lower label bits.
        this.suspendLabel |= 0x80000000;
        return this.owner.process(null, null, null, null, null, null, this);
    }
}
