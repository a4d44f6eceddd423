package unnamed;

import android.content.Context;

import rx.Subscriber;

/** Subscriber of a screen's request: the answer goes to the callback's onNext, a failure's message to its onError2. */
public final class ErrorConsumer extends Subscriber<Object> {
    public final ObserverCallback callback;
    public final Context context;

    public ErrorConsumer(ObserverCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger4.error("request failed: %s", e);
        callback.onError2(e.getMessage());
    }

    @Override
    public void onNext(Object value) {
        callback.onNext(value);
    }
}
