/*
 * Adapts four kinds of scheduling target to Executor. The type picks how each runnable is handed
 * over, and the target is cast to the matching class on every call: 0 uses
 * BackgroundThreadStateHandler.runInBackground, 1 uses HandlerWrapper.post, 2 calls
 * SimpleBasePlayer.s, and any other type calls TextInputServiceAndroid_androidKt.b with a
 * Choreographer. A mismatched pair of target and type fails with ClassCastException in execute,
 * not in the constructor.
 */
package unnamed;

import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.HandlerWrapper;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    /**
     * Values other than 0, 1 and 2 all fall through to the Choreographer branch.
     */
    public final int type;
    public final Object target;

    public DispatchingExecutor(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((BackgroundThreadStateHandler) obj).runInBackground(runnable);
                break;
            case 1:
                ((HandlerWrapper) obj).post(runnable);
                break;
            case 2:
                SimpleBasePlayer.s((SimpleBasePlayer) obj, runnable);
                break;
            default:
                TextInputServiceAndroid_androidKt.b((Choreographer) obj, runnable);
                break;
        }
    }
}
