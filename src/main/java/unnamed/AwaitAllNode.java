/*
 * Completion handler for one child of an await-all. A failure resumes the shared continuation
 * exceptionally and then disposes the object read from _disposer$volatile. A success decrements a
 * counter kept on the shared AwaitAllState, and the call that brings it to 0 reads getValue from
 * every source in nodes, in array order, and resumes the continuation with that list.
 */
package unnamed;

import java.util.ArrayList;

public final class AwaitAllNode extends AbstractNode {
    /**
     * Resolved once at class load; a reflection failure is rethrown unchecked and fails class
     * initialization.
     */
    public static final long DISPOSER_OFFSET;
    // accessed only through Unsafe at DISPOSER_OFFSET
    private volatile Object _disposer$volatile;
    public final AwaitAllState state;
    public DisposableHandle handle;
    public final CancellableContinuation2 continuation;

    static {
        try {
            DISPOSER_OFFSET = Unsafe2.UNSAFE.objectFieldOffset(AwaitAllNode.class.getDeclaredField("_disposer$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public AwaitAllNode(AwaitAllState awaitAllState, CancellableContinuation2 cancellableContinuation2) {
        this.state = awaitAllState;
        this.continuation = cancellableContinuation2;
    }

    @Override // unnamed.AbstractNode
    public final boolean isLeaf() {
        return false;
    }

    @Override // unnamed.AbstractNode
    public final void onChildDone(Throwable th) {
        CancellableContinuation2 cancellableContinuation2 = this.continuation;
        if (th != null) {
            // Only a non-null token is passed to completeResume and followed by disposal; a null
            // token ends the call with no further effect.
            Object tryResumeWithException = cancellableContinuation2.tryResumeWithException(new CompletedExceptionally(th, false), null);
            if (tryResumeWithException != null) {
                cancellableContinuation2.completeResume(tryResumeWithException);
                // A volatile read through Unsafe, since the field has no other accessor; it may
                // still be null.
                DisposableChild disposableChild = (DisposableChild) Unsafe2.UNSAFE.getObjectVolatile(this, DISPOSER_OFFSET);
                if (disposableChild != null) {
                    disposableChild.dispose();
                    return;
                }
                return;
            }
            return;
        }
        AwaitAllState awaitAllState = this.state;
        // Only the call that brings the shared count to 0 collects the values and resumes.
        if (AwaitAllState.remaining.decrementAndGet(awaitAllState) == 0) {
            ValueSource[] valueSourceArr = awaitAllState.nodes;
            ArrayList arrayList = new ArrayList(valueSourceArr.length);
            for (ValueSource valueSource : valueSourceArr) {
                arrayList.add(valueSource.getValue());
            }
            cancellableContinuation2.resumeWith(arrayList);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
