/*
 * Executor whose kind picks the dispatch: kind 0 runs each command at once on the calling thread,
 * and any other kind passes it to PlaybackVideoGraphWrapper.a.
 */
package unnamed;

import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;

import java.util.concurrent.Executor;

public final class DirectOrVideoExecutor implements Executor {
    public final int kind;

    public DirectOrVideoExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                command.run();
                break;
            default:
                PlaybackVideoGraphWrapper.a(command);
                break;
        }
    }
}
