package unnamed;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/** Emits one list, then completes (DownloadedFragmentObserver's batch delete hands its copy of the episodes on). */
public final class EpisodeListSource implements Observable.OnSubscribe<List> {
    public final List list;

    public EpisodeListSource(List list) {
        this.list = list;
    }

    @Override
    public void call(Subscriber<? super List> subscriber) {
        subscriber.onNext(list);
        subscriber.onCompleted();
    }
}
