/*
 * Builds the intent for the create-playlist screen and turns its result code into a Boolean for
 * the PlaylistActivity that registers this contract.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity;

/**
 * Renames a playlist: opens the create-playlist screen on the playlist's id and name; the result
 * is true when the screen saved (RESULT_OK).
 */
public final class PlaylistResultContract extends ActivityResultContract {
    public final PlaylistActivity activity;

    public PlaylistResultContract(PlaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        PlayListObject playlist = (PlayListObject) input;
        Intent intent = new Intent(context, CreatePlaylistActivity.class);
        // With a null input the intent carries no extras, so the create screen opens without the
        // rename flag, id or name.
        if (playlist != null) {
            intent.putExtra("rename", true);
            intent.putExtra("playlist_id", playlist.getId());
            intent.putExtra("playlist_name", playlist.getName());
        }
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // Any code other than RESULT_OK, including a cancel, gives false. The returned intent is
        // not read.
        return Boolean.valueOf(resultCode == Activity.RESULT_OK);
    }
}
