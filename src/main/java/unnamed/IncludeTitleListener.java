package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.playlist.IncludePodcastsActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/** The include-podcasts title bar: back returns the picked podcasts (as the back key does). */
public final class IncludeTitleListener implements TitleBar.TitleClickListener {
    public final IncludePodcastsActivity activity;

    public IncludeTitleListener(IncludePodcastsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        activity.returnResult();
    }

    @Override
    public final void onRightBtnClick(View view) {
    }
}
