package unnamed;

/** EventBus event about the floating live view of one live task (FollowingPdcFragment matches its id). */
public final class FloatLivingViewEvent {
    public final String liveTaskId;

    public FloatLivingViewEvent(String liveTaskId) {
        this.liveTaskId = liveTaskId;
    }
}
