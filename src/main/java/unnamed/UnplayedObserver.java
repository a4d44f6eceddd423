package unnamed;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.unplayed.UnplayedActivity;

import java.util.ArrayList;

/**
 * The new-episodes screen's player observers: kind 0 takes the playing episode's id and tints its
 * row, any other kind takes a progress event and redraws that episode's row.
 */
public final class UnplayedObserver implements Observer<Object> {
    public final UnplayedActivity activity;
    public final int kind;

    public UnplayedObserver(UnplayedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        UnplayedAdapter adapter = activity.adapter;
        if (kind == 0) {
            adapter.playingEpisodeId = (String) value;
            adapter.notifyDataSetChanged();
            return;
        }
        PlayerProgressEvent event = (PlayerProgressEvent) value;
        if (event == null) {
            return;
        }
        ArrayList<Episode> episodes = activity.episodes;
        for (int i = 0; i < episodes.size(); i++) {
            if (episodes.get(i).getId().equals(event.episodeId)) {
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }
}
