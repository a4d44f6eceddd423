package unnamed;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A source of LiveRoomManager's mic mediator changed (kind 0: RTC joined, 1: room notice, 2: self
 * mute): the mediator is set to whether the local mic is live, that is joined and not muted.
 */
public final class SourceObserver implements Function1 {
    public final MediatorLiveData mediator;
    public final LiveRoomManager manager;
    public final int kind;

    public SourceObserver(MediatorLiveData mediator, LiveRoomManager manager, int kind) {
        this.mediator = mediator;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        boolean joined = Boolean.TRUE.equals(manager.isRtcJoined.getValue());
        boolean muted = Boolean.TRUE.equals(manager.isMuted.getValue());
        mediator.setValue(joined && !muted);
        return Unit.INSTANCE;
    }
}
