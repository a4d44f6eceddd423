package unnamed;

/** The signed-in user joined the fan club of the room's host. */
public final class JoinFanClubEvent {
    public final String channelId;

    public JoinFanClubEvent(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public String toString() {
        return "JoinFanClubEvent(channelId=" + channelId + ")";
    }
}
