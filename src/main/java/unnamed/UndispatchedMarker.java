package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Marks a context whose coroutine was started undispatched; KEY is what the mark is looked up by.
 */
public final class UndispatchedMarker {
    public static final CoroutineContext.Key KEY = new CoroutineContext.Key() {
    };
}
