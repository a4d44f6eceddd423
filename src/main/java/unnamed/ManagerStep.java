package unnamed;

import com.elrinix.app.podcast.model.LatestCoHostResult;
import com.elrinix.app.podcast.model.LiveRoomUserProperty;
import com.elrinix.app.podcast.model.LiveTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rx steps of LiveRoomManager after the RTC join. Kinds 1 and 2 read the user property (the golden
 * beans; the count is kept for later) off the main thread and keep it in the manager. Kinds 4 and 5
 * do the same for the room's latest co-hosts.
 */
public final class ManagerStep implements Function1 {
    public final LiveRoomManager manager;
    public final int kind;

    public ManagerStep(LiveRoomManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 1:
                return new LiveRoomHandler(manager, 4).invoke(value);
            case 2:
                if (value != null) {
                    manager.singleTrackFile.setValue(value);
                }
                return Unit.INSTANCE;
            case 4: {
                LiveTask task = manager.liveTask.getValue();
                try {
                    return ApiClient.getApi().reqLatestCoHosts(task != null ? task.getLiveTaskId() : null,
                            task != null ? task.getChannelId() : null).execute().body();
                } catch (Exception e) {
                    LatestCoHostResult result = new LatestCoHostResult(null, null, null, null);
                    result.setError(e.getLocalizedMessage());
                    return result;
                }
            }
            default:
                if (value != null && ((LatestCoHostResult) value).getError() == null) {
                    manager.coHostResult.setValue(value);
                }
                return Unit.INSTANCE;
        }
    }
}
