package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

/**
 * The buttons of the live room's leave dialog. 0: end the group recording; 1: stay in it; 2: the
 * host keeps the live; 3: the host ends the live; 4: a listener leaves the room; 5: a listener
 * leaves the screen and keeps listening; 6: close the dialog. Leaving and ending go through the
 * room's quit reason (1 a listener, 3 the host), which the live cast service acts on.
 */
public final class ClosePopClickListener implements View.OnClickListener {
    public final ClosePopWindow window;
    public final int kind;

    public ClosePopClickListener(ClosePopWindow window, int kind) {
        this.window = window;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.dismissSafely(window.dialog);
        LiveRoomManager manager = window.viewModel.getRoomManager();
        MutableLiveData quitReason = manager != null ? manager.micVolume : null;
        switch (kind) {
            case 0:
            case 3:
                if (quitReason != null) {
                    quitReason.setValue(3);
                }
                return;
            case 4:
                if (quitReason != null) {
                    quitReason.setValue(1);
                }
                window.activity.finish();
                return;
            case 5:
                window.activity.finish();
                return;
            default:
        }
    }
}
