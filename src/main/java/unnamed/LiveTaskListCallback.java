package unnamed;

import com.elrinix.app.podcast.model.json.LiveTaskListResult;

/**
 * Binds i25 to LiveTaskListResult and adds no behaviour of its own.
 */
class LiveTaskListCallback extends i25<LiveTaskListResult> {
    public LiveTaskListCallback() {
    }
}
