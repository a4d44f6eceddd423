package unnamed;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;

/** Kind 5: the local play history redraws its rows when the player's state line changes. */
public final class ActivityObserver implements Observer {
    public final PlayHistoryActivity activity;
    public final int kind;

    public ActivityObserver(PlayHistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
