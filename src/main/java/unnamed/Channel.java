/*
 * Declares a channel that extends Receive and adds cancellation with a CancellationException, an
 * iterator, poll, receive with a resume handle, select and a shared companion instance.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Channel extends Receive {
    public static final ChannelCompanion Companion = ChannelCompanion.INSTANCE;

    void cancel(CancellationException cancellationException);

    ResultHandler iterator();

    Object poll();

    Object receive(ResumeHandle resumeHandle);

    Object select(SuspendBlock suspendBlock);
}
