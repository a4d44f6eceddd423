/*
 * Continuation for TakeWhileCollector.emit. On resume it stores the result, sets the sign bit of
 * signFlags, and calls emit again with null as the value and itself as the continuation.
 */
package unnamed;

public final class EmitContinuation3 extends ContinuationImpl
{
    public TakeWhileCollector source;
    public Object result;
    public int signFlags;
    public final TakeWhileCollector this$0;
    
    public EmitContinuation3(final TakeWhileCollector this$0, final Continuation2 continuation) {
        super(continuation);
        this.this$0 = this$0;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.signFlags |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
