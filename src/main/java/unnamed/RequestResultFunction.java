/*
 * Passes whatever invoke receives, null included, straight to callback.onResult, then returns Unit
 * so it can fill a Kotlin function slot.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a live request's result to the caller's callback. */
public final class RequestResultFunction implements Function1 {
    public final RequestCallback callback;
    public final int kind;

    public RequestResultFunction(RequestCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        callback.onResult(result);
        return Unit.INSTANCE;
    }
}
