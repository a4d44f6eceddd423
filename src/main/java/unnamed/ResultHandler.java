package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Callback set for a coroutine result: transform it, submit it or fail.
 */
public interface ResultHandler {
    Object transformResult(Object obj);

    Object submit(Continuation context, Object value);

    boolean fail(Throwable cause);
}
