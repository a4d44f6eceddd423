package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.functions.Function2;

/**
 * One MediaPlayer for previewing a range of a file. While playing, a UiTask reports
 * (position, duration) to progressCallback every 100 ms until endPosition; the end, an error or
 * release report position -1.
 */
public final class SimplePlayerHolder implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final Function2 progressCallback;
    public final LazyValue player$delegate = new LazyValue<>(new ComponentFactory2(this, 26)::invoke);
    public final LazyValue handlerHolder$delegate = new LazyValue<>(() -> new Handler(Looper.getMainLooper()));
    public int endPosition;

    public SimplePlayerHolder(Function2 progressCallback) {
        this.progressCallback = progressCallback;
    }

    public final MediaPlayer getPlayer() {
        return (MediaPlayer) player$delegate.getValue();
    }

    /** Plays path from fromMs until toMs; an empty or reversed range only logs. */
    public final void play(String path, int fromMs, int toMs) {
        endPosition = toMs;
        if (fromMs >= toMs) {
            Log.e("SIMPLE-PLAYER", "invalid param: " + fromMs + ", " + toMs);
            return;
        }
        try {
            getPlayer().reset();
            getPlayer().setDataSource(path);
            getPlayer().prepare();
            getPlayer().seekTo(fromMs);
            getPlayer().start();
            ((Handler) handlerHolder$delegate.getValue()).postDelayed(new UiTask(this, 0), 100L);
        } catch (Exception e) {
            Log.e("SIMPLE-PLAYER", "error: " + e);
            progressCallback.invoke(-1, 0);
        }
    }

    public final void stopUpdates() {
        ((Handler) handlerHolder$delegate.getValue()).removeCallbacksAndMessages(null);
    }

    public final void release() {
        stopUpdates();
        progressCallback.invoke(-1, 0);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        release();
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("SIMPLE-PLAYER", "error: what = " + what + ", extra = " + extra);
        release();
        return true;
    }
}
