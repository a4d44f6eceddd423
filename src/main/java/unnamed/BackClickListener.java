package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.publish.ChooseMp3AsBgMusicActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Title bar listener: the left button acts like the system back key; the right button does
 * nothing.
 */
public final class BackClickListener implements TitleBar.TitleClickListener {
    public final ChooseMp3AsBgMusicActivity activity;

    public BackClickListener(ChooseMp3AsBgMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        this.activity.onBackPressed();
    }

    @Override
    public final void onRightBtnClick(View view) {
    }
}
