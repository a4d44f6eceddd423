package unnamed;

import android.content.DialogInterface;

/**
 * Show listener of the episode sheet: while it is open the sheet follows the playing episode's
 * name and the playback state (DialogDismissHandler kind 5 removes both observers again). Kind 3:
 * the following list's item menu sheet opens fully expanded.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final EpisodeDetailDialog dialog;
    public final int kind;

    public final ListItemMenuBinding menuBinding;

    public DialogShowListener2(EpisodeDetailDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
        this.menuBinding = null;
    }

    public DialogShowListener2(ListItemMenuBinding menuBinding, int kind) {
        this.dialog = null;
        this.kind = kind;
        this.menuBinding = menuBinding;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        if (kind == 3) {
            com.google.android.material.bottomsheet.BottomSheetBehavior.from((android.view.View) menuBinding.rootLayout.getParent()).setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
            return;
        }
        MediaPlaybackManager.nameLiveData.observeForever(dialog.firstListener);
        MediaPlaybackManager.playbackStateLiveData.observeForever(dialog.secondListener);
    }
}
