/*
 * Handles both outcomes of creating a playlist as an RxJava Action1. Kind 0 receives the Boolean
 * success value and any other kind receives the Throwable; both close the activity's loading
 * dialog.
 */
package unnamed;

import rx.functions.Action1;
import com.elrinix.app.podcast.ui.playlist.CreatePlaylistActivity;

public final class PlaylistCreateCallback implements Action1 {
    // 0 handles the success result, any other value handles the error.
    public final int kind;
    public final CreatePlaylistActivity activity;

    public PlaylistCreateCallback(CreatePlaylistActivity createPlaylistActivity, int i) {
        this.kind = i;
        this.activity = createPlaylistActivity;
    }

    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast assumes kind 0 is paired with a Boolean emission; any other type throws
                // ClassCastException.
                Boolean isSuccess = (Boolean) obj;
                CreatePlaylistActivity playlistActivity = this.activity;
                int i = CreatePlaylistActivity.DEFAULT_VALUE;
                playlistActivity.dismissLoadingDialog();
                // Only the success path posts a PlaylistChangedEvent2 on the default EventBus, so
                // subscribers hear of a change only after creation succeeds.
                org.greenrobot.eventbus.EventBus.getDefault().post(new PlaylistChangedEvent2());
                return;
            default:
                Throwable th = (Throwable) obj;
                CreatePlaylistActivity playlistActivity2 = this.activity;
                int i2 = CreatePlaylistActivity.DEFAULT_VALUE;
                playlistActivity2.dismissLoadingDialog();
                return;
        }
    }
}
