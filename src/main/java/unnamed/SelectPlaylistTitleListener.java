/*
 * Title bar handler for SelectPlaylistActivity. The left button closes the screen with the exit
 * transition. The right button opens CreatePlaylistActivity with the enter transition and leaves
 * the selection screen in place.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class SelectPlaylistTitleListener implements TitleBar.TitleClickListener {
    public final SelectPlaylistActivity activity;

    public SelectPlaylistTitleListener(SelectPlaylistActivity selectPlaylistActivity) {
        this.activity = selectPlaylistActivity;
    }

    @Override
    public final void onLeftBtnClick(View v) {
        this.activity.finish();
        AppUtils2.overrideExitTransition(this.activity);
    }

    @Override
    public final void onRightBtnClick(View v) {
        SelectPlaylistActivity selectPlaylistActivity = this.activity;
        selectPlaylistActivity.startActivity(new Intent(selectPlaylistActivity, CreatePlaylistActivity.class));
        // The transition override follows startActivity so that it applies to that launch.
        AppUtils2.overrideEnterTransition(selectPlaylistActivity);
    }
}
