/*
 * One listener class serves every entry of the video player's menu sheet, and instances are told
 * apart by kind. The sheet's activity, episode and podcast are read at click time, not when the
 * listener is created.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elrinix.app.podcast.ui.playlist.SelectPlaylistActivity;
import com.elrinix.app.podcast.ui.podcast.PodcastCommentActivity;

/** The video player's menu entries: 0 the episode's comments, 1 add to a playlist, 2 cancel. Each closes the sheet. */
public final class PlayerMenuClickListener implements View.OnClickListener {
    public final PlayerMenuDialog menu;
    public final int kind;

    public PlayerMenuClickListener(PlayerMenuDialog menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Comments need both the podcast and the episode; when either is null, the tap
                // only closes the sheet.
                if (menu.episode != null && menu.podcast != null) {
                    PodcastCommentActivity.launch(menu.activity, menu.podcast, false, menu.episode.getId(), menu.episode.getIdTag());
                }
                break;
            case 1:
                if (menu.episode != null) {
                    Intent intent = new Intent(menu.activity, SelectPlaylistActivity.class);
                    // Only the episode id goes to the playlist picker, under the extra key
                    // episode_id.
                    intent.putExtra("episode_id", menu.episode.getId());
                    menu.activity.startActivity(intent);
                }
                break;
            // Kind 2, or any other value, does nothing except close the sheet.
            default:
                break;
        }
        menu.dismiss();
    }
}
