package unnamed;

/** EventBus event: the for-you feed's data changed; the feed reloads when it is next shown. */
public final class HomeDataChangedEvent {
}
