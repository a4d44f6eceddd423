package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Hands the merged play history (PlaybackSyncTask kind 0: the history list and the played ids) to
 * the step that fills the in-memory caches (ContextFolder kind 6).
 */
public final class SyncResultHandler implements Function1 {
    public final Function2 fill;
    public final int kind;

    public SyncResultHandler(Function2 fill, int kind) {
        this.fill = fill;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        Pair pair = (Pair) result;
        return fill.invoke(pair.getFirst(), pair.getSecond());
    }
}
