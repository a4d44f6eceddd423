package unnamed;

import android.view.View;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

/**
 * The button of a live-room message row acts on the room: 0 send a gift (gift tip row), 1 like
 * the live show (same as the heart bubble), 2 share the room, 3 follow the host.
 */
public final class ActivityClickAction implements View.OnClickListener {
    public final LiveAudioActivity activity;
    public final int kind;

    public ActivityClickAction(LiveAudioActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity == null) {
            return;
        }
        switch (kind) {
            case 0:
                activity.showGiftDialog();
                return;
            case 1:
                new LiveAudioClickListener(activity, 25).onClick(view);
                return;
            case 2:
                activity.shareLiveRoom();
                return;
            default:
                activity.handleHostFollowed();
        }
    }
}
