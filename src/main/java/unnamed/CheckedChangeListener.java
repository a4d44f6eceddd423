package unnamed;

import android.widget.CompoundButton;

import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;

/**
 * The create-playlist screen's "delete played episodes" switch: the playlist's status becomes "1"
 * when it is on and "0" when it is off (saved with the playlist).
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CreatePlaylistActivity activity;
    public final int kind;

    public CheckedChangeListener(CreatePlaylistActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        activity.playlistObject.setStatus(checked ? "1" : "0");
    }
}
