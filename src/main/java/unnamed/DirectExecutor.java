/*
 * Runs each submitted Runnable immediately on the calling thread, with no queueing or handoff.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    @Override
    public final void execute(final Runnable command) {
        command.run();
    }
}
