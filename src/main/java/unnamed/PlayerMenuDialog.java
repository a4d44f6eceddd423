package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.Podcast;

/**
 * The video player's menu sheet (kind 2): the episode and podcast it was opened for and the sheet
 * itself, which every entry closes.
 */
public final class PlayerMenuDialog {
    public final Activity activity;
    public final int kind;
    public Episode episode;
    public Podcast podcast;
    public Dialog dialog;

    public PlayerMenuDialog(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Does nothing before the sheet exists or once it is hidden. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
