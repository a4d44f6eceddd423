/*
 * Runs one background load and hands its outcome to a callback on the Android main thread. load
 * starts from a single empty-string item and maps it through a task bound to this loader and the
 * given context. It subscribes on the provider's io scheduler and observes on the main thread. It
 * returns the Subscription, which the caller can use to cancel the load.
 */
package unnamed;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import android.content.ContextWrapper;

public final class ContextLoader {
    public final LazyValue client;

    public ContextLoader() {
        client = new LazyValue(ApiClient::getService);
    }

    public final Subscription load(ContextWrapper wrapper, BooleanCallback callback) {
        // getClass() rejects a null wrapper at once with NullPointerException, before any stream
        // is built.
        wrapper.getClass();
        Observable source = new RxJustSource("");
        BooleanMapper task = new BooleanMapper(5, this, wrapper);
        Observable mapped = source.map(new MapFunction(task, 14)::callForResult);
        Observable subscribed = mapped.subscribeOn(SchedulerProvider.getInstance().io);
        Observable observed = subscribed.observeOn(AndroidSchedulers.mainThread());
        CaseDispatcher dispatcher = new CaseDispatcher(callback, 22);
        MapFunction onResult = new MapFunction(dispatcher, 15);
        MapFunction onError = new MapFunction(callback, 16);

        return observed.subscribe(onResult, onError);
    }
}
