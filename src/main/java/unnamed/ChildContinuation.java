/*
 * Cancellation handler that a job calls while it is cancelling, since getOnCancelling returns
 * true. It cancels the wrapped continuation with the cause that the continuation derives from the
 * job. For a reusable continuation it first updates the Waiter's reusable slot with a
 * compare-and-set loop, retrying whenever another thread changes the slot between the read and the
 * swap.
 */
package unnamed;

public final class ChildContinuation extends AbstractNode {
    public final CancellableContinuation2 continuation;

   public ChildContinuation( CancellableContinuation2 continuation) {
        this.continuation = continuation;
    }

  @Override
  public final boolean getOnCancelling() {
        return true;
    }

  @Override
  public final void invoke( Throwable cause) {
        CancelableJob job = this.getJob();

        CancellableContinuation2 child = this.continuation;
        Throwable cancellationCause = child.getContinuationCancellationCause(job);

        if (child.isReusable()) {
            Waiter waiter = (Waiter) child.delegate;

            // Hand the cancellation cause to a reusable continuation or release it
            while(true) {
                Object state = Unsafe2.UNSAFE.getObjectVolatile(waiter, Waiter.reusableOffset);
                // When the slot holds dv2.e, a successful swap stores the cause and returns,
                // skipping child.cancel below.
                if (MiscUtils.equalsNullSafe(state, dv2.e)) {
                    if (Atomics.compareAndSetCause(waiter, cancellationCause)) {
                        return;
                    }
                } else {
                    // A Throwable already in the slot means a cause was stored earlier, so nothing
                    // more is done.
                    if (state instanceof Throwable) {
                        return;
                    }

                    if (Atomics.compareAndClear(waiter, state)) {
                        break;
                    }
                }
            }
        }

        child.cancel(cancellationCause);
        if (!child.isReusable()) {
            child.detachChildIfNonReusable();
        }
    }
}
