/*
 * Loads episodes for a repository. Kind 0 takes the repository's id list and fetches it in batches
 * of ten. Each id is loaded through a kind-1 loader on the provider's scheduler, and results are
 * collected on the main thread into an insertion-ordered map, which is returned. Any other kind
 * loads one episode, from the local database first and by request only when none is stored.
 */
package unnamed;

import rx.android.schedulers.AndroidSchedulers;
import android.os.SystemClock;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayHistory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class EpisodeLoader2 implements ProviderList3 {
    public final int kind;

    public final IdListRepository idListRepository;

    public EpisodeLoader2(IdListRepository idListRepository, int i) {
        this.kind = i;
        this.idListRepository = idListRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        IdListRepository idListRepository = this.idListRepository;
        switch (i) {
            case 0:
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Logger4.debug("load episode by episode ids = " + idListRepository.getIds());
                List ids = idListRepository.getIds();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Logger4.debug("load one group of ids: ids = " + ids + ", start = " + elapsedRealtime);
                // Ceiling division: 23 ids gives (23 + 9) / 10 = 3 batches, covering indexes 0–9,
                // 10–19 and 20–22.
                int size = (ids.size() + 9) / 10;
                for (int i2 = 0; i2 < size; i2++) {
                    int i3 = i2 * 10;
                    int i4 = i2 + 1;
                    List subList = ids.subList(i3, Math.min(i4 * 10, ids.size()));
                    // One count per id in the batch; doOnError counts down on failure, so a failed
                    // id does not hold the batch until the timeout.
                    CountDownLatch countDownLatch = new CountDownLatch(subList.size());
                    for (String str : (List<String>) subList) {
                        ValueSingle valueSingle = new ValueSingle(str);
                        idListRepository.addDisposable(valueSingle.map(new RxFunction(new EpisodeLoader2(idListRepository, 1), 6)).subscribeOn(SchedulerProvider.getInstance().scheduler).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> countDownLatch.countDown()).subscribe(new RxFunction(new DispatchFunction(linkedHashMap, str, 21), 2), new MultiPurposeHandler(6), new CompletionAction(countDownLatch, 3)));
                    }
                    try {
                        // Waits at most 50 seconds per batch; the boolean result is not checked,
                        // so ids still pending then are simply missing from the map.
                        countDownLatch.await(50L, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // Rethrows the interruption unchecked, which ends the whole load.
                        throw sneakyThrow(e);
                    }
                }
                long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
                Logger4.debug("load one group of ids: ids = " + ids + ", spend time = " + elapsedRealtime2);
                return linkedHashMap;
            default:
                String episodeId = (String) obj;
                Episode episode = DatabaseManager.findEpisode(episodeId);
                Logger4.debug("load single episode");
                if (episode == null) {
                    Logger4.debug("req single episode");
                    PlayHistory history = (PlayHistory) PlayHistoryManager.historyCache.get(episodeId);
                    // Initializes the lazily created episode actions before the request.
                    idListRepository.episodeActionsLazy.getValue();
                    // The history's tag is passed when this episode has a play history entry;
                    // otherwise null is passed.
                    String epiIdTag = history != null ? history.getEpiIdTag() : null;
                    episode = EpisodeActions.loadSingleEpisode(episodeId, epiIdTag);
                }
                return episode;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original throwable escapes as is; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
