/*
 * Feeds LiveData and Kotlin function callbacks into the play history screens. The one-argument
 * constructor serves PlayHistoryActivity through onChanged. The other serves
 * PlayHistoryOnFirebaseActivity through invoke, where kind decides how the value updates the
 * episode list, the adapter and the loading and empty views. Each constructor leaves the other
 * activity field null, so only the matching method may be called.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.playhistory.PlayHistoryOnFirebaseActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Pushes each emitted value to the adapter's text. The value must be a String or null, or the cast
 * throws.
 * For the play history screen (the Firebase one) it is the function of its observers, by kind: 0
 * the history's episodes, 1 the reading flag, 2 the playing episode's id, 3 a progress event.
 */
public final class PlayHistoryObserver implements Observer, Function1 {
    public final PlayHistoryActivity playHistoryActivity;
    public final PlayHistoryOnFirebaseActivity historyActivity;
    /**
     * -1 for the first constructor; invoke treats 0, 1 and 2 specially and every other value as a
     * progress event.
     */
    public final int kind;

    public PlayHistoryObserver(PlayHistoryActivity playHistoryActivity) {
        this.playHistoryActivity = playHistoryActivity;
        this.historyActivity = null;
        this.kind = -1;
    }

    public PlayHistoryObserver(PlayHistoryOnFirebaseActivity activity, int kind) {
        this.playHistoryActivity = null;
        this.historyActivity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        this.playHistoryActivity.adapter.updateText(str);
    }

    @Override
    public final Object invoke(Object value) {
        PlayHistoryOnFirebaseActivity activity = this.historyActivity;
        List<Episode> episodeList = activity.getEpisodeList();
        switch (kind) {
            case 0: {
                List<Episode> episodes = (List<Episode>) value;
                // The list is cleared even when the value is null, which leaves it empty and shows
                // the empty view.
                episodeList.clear();
                if (episodes != null) {
                    episodeList.addAll(episodes);
                }
                activity.adapter.setNewData((List) episodeList);
                if (episodeList.isEmpty()) {
                    activity.showCommonEmptyView();
                } else {
                    activity.hideEmptyView();
                }
                break;
            }
            case 1:
                // Only Boolean.TRUE shows the loader; null or false hides it.
                if (Boolean.TRUE.equals(value)) {
                    activity.showCircleLoading();
                } else {
                    activity.hideCircleLoading();
                }
                break;
            case 2:
                activity.setCurrentEpisodeId((String) value);
                // The whole adapter is refreshed after the id changes, not a single row.
                activity.adapter.notifyDataSetChanged();
                break;
            default: {
                PlayerProgressEvent event = (PlayerProgressEvent) value;
                if (event == null) {
                    break;
                }
                // Only the first episode whose id matches the event is redrawn; a null event, or
                // no match, changes nothing.
                for (int i = 0; i < episodeList.size(); i++) {
                    if (episodeList.get(i).getId().equals(event.episodeId)) {
                        activity.adapter.notifyItemChanged(i);
                        break;
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
