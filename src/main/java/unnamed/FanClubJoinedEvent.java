package unnamed;

/** EventBus event: the user joined a fan club; the home screen reloads its following menu. */
public final class FanClubJoinedEvent {
}
