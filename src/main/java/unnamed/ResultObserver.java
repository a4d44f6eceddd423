package unnamed;

import android.content.Context;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * Subscriber of a screen's request: each answer goes to the handler; a failure is logged and
 * handed to the handler as the Throwable. kind only tells the requests apart in the log.
 */
public final class ResultObserver extends Subscriber<Object> {
    public final Action1 handler;
    public final Context context;
    public final int kind;

    public ResultObserver(Action1 handler, Context context, int kind) {
        this.handler = handler;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger4.error("request %d failed: %s", kind, e);
        handler.call(e);
    }

    @Override
    public void onNext(Object value) {
        handler.call(value);
    }
}
