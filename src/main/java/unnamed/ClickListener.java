package unnamed;

import android.view.View;

/**
 * The two rows of the live room's mic sheet (ScreenBinding kind 18). Kind 0 hangs up from the
 * mic, kind 2 takes the raised hand down, kind 4 applies for the mic; the odd kinds are the
 * sheet's cancel row. Every tap closes the sheet.
 */
public final class ClickListener implements View.OnClickListener {
    public final ScreenBinding holder;
    public final int kind;

    public ClickListener(ScreenBinding holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LiveAudioViewModel viewModel = (LiveAudioViewModel) holder.firstView;
        switch (kind) {
            case 0: {
                LiveRoomManager manager = viewModel != null ? viewModel.getRoomManager() : null;
                if (manager != null) {
                    manager.becomeAudience(null, Boolean.TRUE);
                }
                break;
            }
            case 2:
                if (viewModel != null) {
                    viewModel.sendHandsDown();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.applyForMic();
                }
                break;
            default:
                break;
        }
        holder.dismissDialog();
    }
}
