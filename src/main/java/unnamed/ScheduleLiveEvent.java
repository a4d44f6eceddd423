package unnamed;

import com.elrinix.app.podcast.model.LiveTask;

/** Sticky EventBus event: a scheduled live task to show in the home screen's details dialog. */
public final class ScheduleLiveEvent {
    public final LiveTask liveItem;

    public ScheduleLiveEvent(LiveTask liveItem) {
        this.liveItem = liveItem;
    }

    public LiveTask getLiveItem() {
        return liveItem;
    }
}
