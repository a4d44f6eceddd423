/*
 * One small callback object serving three roles: a result handler that follows or unfollows from a
 * live item dialog, a task that saves an event batch again, and a listener event for media
 * analytics or player position changes. Each role reads the same first, second and number fields
 * with its own casts, so the constructor used must suit the interface method that is later called.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class CallbackAdapter implements ListenerSet.Event, ActivityResultHandler, Task3 {
    /**
     * Picks the invoke branch: 0 selects the analytics path, and any other value selects the
     * position-change path.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final int number;

    public CallbackAdapter(int i, int i2, Object obj, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.number = i;
    }

    @Override
    public Object callForResult(Object obj) {
        LiveItemDetailsDialog liveItemDetailsDialog = (LiveItemDetailsDialog) this.first;
        String str = (String) this.second;
        Context context = liveItemDetailsDialog.context;
        boolean z = liveItemDetailsDialog.followed;
        int i = this.number;
        // When followed is false the user is followed, otherwise unfollowed; number and the string
        // are passed through unchanged.
        if (!z) {
            return FollowHelper.followUser2(context, i, str);
        }
        return FollowHelper.unfollowUser2(context, i, str);
    }

    @Override
    public Object execute() {
        EventRepository eventRepository = (EventRepository) this.first;
        EventBatch eventBatch = (EventBatch) this.second;
        // The save receives number + 1, so a holder built with 2 passes 3; false is given as the
        // last argument.
        eventRepository.worker.saveToDB(eventBatch, this.number + 1, false);
        return null;
    }

    @Override
    public void invoke(Object obj) {
        int variant = this.variant;
        int number = this.number;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (variant) {
            case 0:
                DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime) obj3, (MediaItem) obj2, number, (AnalyticsListener) obj);
                break;
            default:
                Player.PositionInfo positionInfo = (Player.PositionInfo) obj3;
                Player.PositionInfo positionInfo2 = (Player.PositionInfo) obj2;
                Player.Listener listener = (Player.Listener) obj;
                SimpleBasePlayer.C(number, positionInfo, positionInfo2, listener);
                break;
        }
    }

    /**
     * Sets variant to 1, which invoke treats like any other non-zero value.
     */
    public CallbackAdapter(LiveItemDetailsDialog liveItemDetailsDialog, int i, String str) {
        this.variant = 1;
        this.first = liveItemDetailsDialog;
        this.number = i;
        this.second = str;
    }

    /**
     * Variant 2 sends invoke to the default branch, which forwards both positions and number to
     * SimpleBasePlayer.C.
     */
    public CallbackAdapter(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.variant = 2;
        this.number = i;
        this.first = positionInfo;
        this.second = positionInfo2;
    }
}
