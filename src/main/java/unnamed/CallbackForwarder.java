package unnamed;

import rx.functions.Action1;

/**
 * Hands an rx stream's value (kind 0) or error (kind 1) to a request callback, then completes it.
 */
public final class CallbackForwarder implements Action1 {
    public final ApiCallback callback;
    public final int kind;

    public CallbackForwarder(ApiCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void call(Object value) {
        if (kind == 0) {
            callback.onSuccess(value);
        } else {
            callback.onFailure(String.valueOf(((Throwable) value).getMessage()));
        }
        callback.onComplete();
    }
}
