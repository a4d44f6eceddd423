package unnamed;

import com.elrinix.app.podcast.model.UserProfile;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Delayed steps of the live room. Kind 8: a co-host has been silent for the delay since the last
 * volume report, so the speaking indicator of the row is hidden and the speaker is no longer
 * marked active (the next report shows it again).
 */
public final class RoomRefreshTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public RoomRefreshTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 8) {
            ((AVLoadingIndicatorView) first).hide();
            ((UserProfile) second).setSpeakerActive(false);
        }
    }
}
