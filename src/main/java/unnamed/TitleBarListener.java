package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * Title bar clicks. On the create-playlist screen back acts as the back key (leave when the name is
 * empty, else save) and the done button saves the playlist.
 */
public final class TitleBarListener implements TitleBar.TitleClickListener {
    public final CreatePlaylistActivity createPlaylistActivity;

    public TitleBarListener(CreatePlaylistActivity activity) {
        this.createPlaylistActivity = activity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        createPlaylistActivity.onBackPressed();
    }

    @Override
    public final void onRightBtnClick(View view) {
        createPlaylistActivity.saveChanges();
    }
}
