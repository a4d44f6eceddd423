package unnamed;

import androidx.lifecycle.Observer;

import com.elrinix.app.podcast.ui.playhistory.PlayHistoryActivity;

/**
 * Pushes each emitted value to the adapter's text. The value must be a String or null, or the cast
 * throws.
 */
public final class PlayHistoryObserver implements Observer {
    public final PlayHistoryActivity this$0;

    public PlayHistoryObserver(PlayHistoryActivity playHistoryActivity) {
        this.this$0 = playHistoryActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        int i = PlayHistoryActivity.INVALID_POSITION;
        this.this$0.adapter.updateText(str);
    }
}
