/*
 * Flow collector that casts each emitted value to AsyncImageState and passes it to
 * target.updateState. Its equals and hashCode both go through a callable reference to updateState
 * on the same target, and that reference is built anew on every call.
 */
package unnamed;

public final class AsyncImageStateCollector implements FlowCollector2, FunctionAdapter
{
    public final Painter3 target;
    
    public AsyncImageStateCollector(final Painter3 target) {
        this.target = target;
    }
    
    @Override
    public final Object emit(final Object o, final Continuation2 continuation) {
        final AsyncImageState asyncImageState = (AsyncImageState) o;
        this.target.updateState(asyncImageState);
        // Returning Unit right away means the emit completes without suspending.
        return Unit.INSTANCE;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof FlowCollector2 && o instanceof FunctionAdapter) {
            return this.getFunctionDelegate().equals(((FunctionAdapter)o).getFunctionDelegate());
        }
        return false;
    }
    
    @Override
    public final EffectBlock getFunctionDelegate() {
        return new CallableReference(2, this.target, Painter3.class, "updateState", "updateState(Lcoil/compose/AsyncImagePainter$State;)V", 4);
    }
    
    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
