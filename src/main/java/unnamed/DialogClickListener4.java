/*
 * Dialog click listener with two modes set by the constructor. Kind 0 replaces the oldest
 * background music with the chosen track and closes the activity's dialog. Kind 1 opens a chooser
 * to share a text. The two generic fields change meaning between modes, and onClick casts them
 * back according to kind.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.elrinix.app.podcast.model.BgMusic;
import com.elrinix.app.podcast.ui.publish.SelectBgMusicActivity;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DialogClickListener4(SelectBgMusicActivity activity, BgMusic music) {
        this.kind = 0;
        this.target = activity;
        this.payload = music;
    }

    /**
     * In this mode the fields are swapped: payload holds the activity and target holds the
     * text.
     */
    public DialogClickListener4(android.app.Activity activityRef, String text) {
        this.kind = 1;
        this.payload = activityRef;
        this.target = text;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                SelectBgMusicActivity activity = (SelectBgMusicActivity) this.target;
                BgMusic music = (BgMusic) this.payload;
                int i2 = SelectBgMusicActivity.defaultCode;
                activity.replaceOldestMusic(music);
                Dialog dialog2 = activity.dialog;
                // The dialog is closed only when it exists and is still showing.
                if (dialog2 != null && dialog2.isShowing()) {
                    activity.dialog.dismiss();
                }
                return;
            default:
                // Any kind other than 0 takes this share path.
                android.app.Activity activityRef = (android.app.Activity) this.payload;
                String url = (String) this.target;
                // Sends the text as a plain-text SEND intent through a system chooser titled
                // "Share via".
                activityRef.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", url), "Share via"));
                return;
        }
    }
}
