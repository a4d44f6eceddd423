/*
 * Runs as an rx subscription body that marks each given episode as unplayed and writes the
 * is_played column for all of them in one updateAll call on the history store's database. It then
 * reports the outcome to the subscriber.
 */
package unnamed;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;

import java.util.ArrayList;
import java.util.List;

public final class ClearHistoryAction implements LazyMessageMarker {
    public final PlayHistoryActivity activity;
    public final List episodes;

    public ClearHistoryAction(PlayHistoryActivity activity, ArrayList episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public final void call(Object o) {
        List episodes = this.episodes;
        rx.Subscriber subscriber = (rx.Subscriber) o;
        int unused = PlayHistoryActivity.INVALID_POSITION;
        subscriber.onStart();
        // The store is read from the activity when the subscription runs, not at construction.
        EpisodeActions store = activity.playHistoryStore;
        boolean cleared = false;
        // Any exception from the loop or the write is logged and becomes an onError with a generic
        // message. The original exception is not passed on.
        try {
            for (Episode episode : (List<Episode>) episodes) {
                episode.setPlayed(false);
            }
            store.getDb().updateAll(episodes, "is_played");
            cleared = true;
        } catch (Exception e) {
            Logger4.error("error: %s", e);
        }
        if (cleared) {
            // onNext receives true only when updateAll returned without throwing.
            subscriber.onNext(cleared);
        } else {
            subscriber.onError(new Throwable("Clear history failed"));
        }
        subscriber.onCompleted();
    }
}
