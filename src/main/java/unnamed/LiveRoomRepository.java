package unnamed;

import android.app.Application;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/** Runs the live room's requests on the io scheduler and hands the outcome to the main thread. */
public final class LiveRoomRepository {

    public Subscription execute(Application application, LiveRoomRequest request) {
        return Observable.fromCallable(() -> request.run(application))
                .subscribeOn(SchedulerProvider.getInstance().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(request::onResult, request::onError);
    }
}
