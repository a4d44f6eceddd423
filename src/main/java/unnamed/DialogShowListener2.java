package unnamed;

import android.content.DialogInterface;

/**
 * Show listener of the episode sheet: while it is open the sheet follows the playing episode's
 * name and the playback state (DialogDismissHandler kind 5 removes both observers again).
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final EpisodeDetailDialog dialog;
    public final int kind;

    public DialogShowListener2(EpisodeDetailDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        MediaPlaybackManager.nameLiveData.observeForever(dialog.firstListener);
        MediaPlaybackManager.playbackStateLiveData.observeForever(dialog.secondListener);
    }
}
