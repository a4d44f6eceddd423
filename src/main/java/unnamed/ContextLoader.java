package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import android.content.ContextWrapper;

/**
 * The client is built on first use through the supplier, not when the constructor runs.
 */
public final class ContextLoader {
    public final LazyValue client;

    public ContextLoader() {
        ClientSupplier supplier = new ClientSupplier(1);
        client = new LazyValue(supplier);
    }

    public final SubscriptionHandle load(ContextWrapper wrapper, BooleanCallback callback) {
        wrapper.getClass();
        // A single empty-string item only triggers the mapping. The work runs on the io scheduler
        // and results arrive on the main thread.
        RxObservable source = new RxJustSource("");
        ContextTask task = new ContextTask(5, this, wrapper);
        RxObservable mapped = source.map(new MapFunction(task, 14));
        RxObservable subscribed = mapped.subscribeOn(SchedulerProvider.getInstance().io);
        RxObservable observed = subscribed.observeOn(AndroidSchedulers.mainThread());
        CaseDispatcher dispatcher = new CaseDispatcher(callback, 22);
        MapFunction onResult = new MapFunction(dispatcher, 15);
        MapFunction onError = new MapFunction(callback, 16);

        // Errors go to the callback's own handler. The returned subscription lets the caller
        // dispose of the load.
        return observed.subscribe(onResult, onError);
    }
}
