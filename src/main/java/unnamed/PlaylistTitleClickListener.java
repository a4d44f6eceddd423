/*
 * Handles the two title bar buttons on the playlist screen: the right one opens the playlist
 * editor and the left one closes the screen. Each action is followed by a custom transition from
 * AppUtils2.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrinix.app.podcast.ui.playlist.EditPlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;
import com.elrinix.app.podcast.widget.TitleBar;

/**
 * 播放列表界面中顶部标题栏点击监听器
 */
public final class PlaylistTitleClickListener implements TitleBar.TitleClickListener {

    @NonNull
    public final PlaylistActivity activity;

    public PlaylistTitleClickListener(@NonNull PlaylistActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onRightBtnClick(@NonNull View view) {

        PlaylistActivity theActivity = this.activity;

        // With no episodes in the playlist, the right button does nothing.
        if (!theActivity.playlistEpisodes.isEmpty()) {

            Intent intent = new Intent(theActivity, EditPlaylistActivity.class);

            // The editor gets the playlist to open through the "playlist_id" extra.
            intent.putExtra("playlist_id", theActivity.playlistId);

            theActivity.startActivity(intent);
            // The transition is set after startActivity, the order in which Android applies a
            // pending transition to a launch.
            AppUtils2.overrideEnterTransition(theActivity);
        }
    }

    @Override
    public void onLeftBtnClick(@NonNull View v) {

        PlaylistActivity theActivity = this.activity;
        theActivity.finish();

        // The exit transition is set after finish so that it applies to closing this screen.
        AppUtils2.overrideExitTransition(theActivity);
    }
}
