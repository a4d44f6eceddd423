package unnamed;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

/**
 * Dismissal of a live room sheet that took the keyboard (kind 1: the super chat sheet): the room
 * is asked to hide its keyboard.
 */
public final class AtListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public AtListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EventBus.getDefault().post(new HideLiveKeyboardEvent());
    }
}
