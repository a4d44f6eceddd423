/*
 * Runnable that acts on a player control view when run: action 0 passes the view to the static
 * method a, and any other action calls hide.
 */
package unnamed;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlayerHideTask implements Runnable {
    public final int action;
    public final LegacyPlayerControlView view;

    public PlayerHideTask(LegacyPlayerControlView legacyPlayerControlView, int id) {
        this.action = id;
        this.view = legacyPlayerControlView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                LegacyPlayerControlView.a(this.view);
                return;
            default:
                this.view.hide();
        }
    }

}
