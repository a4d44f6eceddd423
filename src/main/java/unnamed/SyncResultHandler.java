package unnamed;

import com.elrinix.app.podcast.model.PlayHistory;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the merged play history (PlaybackSyncTask kind 0: the history list and the played ids)
 * into the in-memory caches; a failure goes to the given callback.
 */
public final class SyncResultHandler implements Function1 {
    public final Function1 onError;
    public final int kind;

    public SyncResultHandler(Function1 onError, int kind) {
        this.onError = onError;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        try {
            Pair pair = (Pair) result;
            for (Object item : (List) pair.getFirst()) {
                PlayHistory history = (PlayHistory) item;
                PlayHistoryManager.historyCache.put(history.getEpiId(), history);
            }
            PlayedHistory.playedEpisodesMap.putAll((Map) pair.getSecond());
            Logger.debug("firebase history synced: " + PlayHistoryManager.historyCache.size() + " histories, "
                    + PlayedHistory.playedEpisodesMap.size() + " played");
        } catch (Exception e) {
            onError.invoke(e);
        }
        return Unit.INSTANCE;
    }
}
