package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/** The background-music screen's title bar: its back button returns the selection, as back does. */
public final class BgMusicTitleListener implements TitleBar.TitleClickListener {
    public final SelectBgMusicActivity activity;

    public BgMusicTitleListener(SelectBgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View v) {
        activity.finishWithResult();
    }

    @Override
    public final void onRightBtnClick(View v) {
    }
}
