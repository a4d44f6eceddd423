/*
 * Makes a coroutine that is also a two-way channel. Every send, receive, iteration and close call
 * is passed to the shared ChannelCore, and the coroutine's lifecycle drives that core. Normal
 * completion closes the core with no cause. Cancellation first closes the core with the cancel
 * flag set and then cancels the coroutine itself. invokeOnClose accepts at most one close handler
 * and reports an error for any later one.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelProducer extends BaseCoroutine implements SendingScope, TwoWayChannel {
    /**
     * The channel core that both the producing side and the consuming side work on; every channel
     * operation below goes through it.
     */
    public final ChannelCore state;

    public ChannelProducer(JobContext context, ChannelCore state) {
        super(context, true);
        this.state = state;
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        // When closeOrCancel returns false and the job did not handle the cause, the cause goes to
        // handleCoroutineException for this context instead of being dropped.
        if (!this.state.closeOrCancel(cause, false) && !handled) {
            ExceptionDispatch.handleCoroutineException(context, cause);
        }
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // An already cancelled job returns early, so repeated cancel calls do not reach
        // cancelInternal again.
        if (isCancelled()) {
            return;
        }
        // A null argument is replaced by a JobCancelledException that names this job, so
        // cancelInternal always receives a non-null cause.
        cancelInternal(cancellationException == null
                ? new JobCancelledException(cancellationExceptionMessage(), null, this)
                : cancellationException);
    }

    @Override
    public final void onCompleted(Object value) {
        this.state.close(null);
    }

    public final void invokeOnClose(CloseHandler handler) {
        ChannelCore state = this.state;
        // Fast path: trySetCloseHandler installs the handler when the slot allows it; otherwise
        // the loop below inspects what the slot holds.
        if (AtomicOps.trySetCloseHandler(state, handler)) {
            return;
        }
        Object current;
        while (true) {
            // The slot is re-read with a volatile read on each pass. Only the CLOSED marker is
            // acted on, and a lost compare-and-set race simply loops again.
            current = UnsafeAccess.unsafe.getObjectVolatile(state, ChannelCore.closeHandlerOffset);
            OutputPrefix closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            // The channel is already closed: mark the handler as invoked and run it once
            if (AtomicOps.casCloseHandler(state, closed, ChannelSymbols.CLOSE_HANDLER_INVOKED)) {
                handler.invoke(state.getCloseCause());
                return;
            }
        }
        // Any value other than CLOSED ends the loop: INVOKED means an earlier handler already ran,
        // and any other value is a handler still registered. Both are reported as errors.
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            ErrorReporter.fail("Another handler was already registered and successfully invoked");
            return;
        }
        StateChecks.failWith(current, "Another handler is already registered: ");
    }

    @Override
    public final Object trySend(Object element) {
        return state.trySend(element);
    }

    @Override
    public final Object receive(ContinuationFrame frame) {
        ChannelCore state = this.state;
        return ChannelCore.receiveImpl(state, frame);
    }

    @Override
    public final BufferIterator iterator() {
        ChannelCore state = this.state;
        return new BufferIterator(state);
    }

    @Override
    public final Object tryReceive() {
        return state.tryReceive();
    }

    @Override
    public final Object send(Continuation3 continuation, Object element) {
        return state.send(continuation, element);
    }

    @Override
    public final boolean close(Throwable cause) {
        return this.state.closeOrCancel(cause, false);
    }

    @Override
    public final Object receiveCatching(SuspendLambda2 continuation) {
        return state.receiveCatching(continuation);
    }

    @Override
    public final void cancelInternal(CancellationException cause) {
        // The core is closed with cancel set to true before cancelCoroutine runs on the same
        // cause.
        this.state.closeOrCancel(cause, true);
        cancelCoroutine(cause);
    }
}
