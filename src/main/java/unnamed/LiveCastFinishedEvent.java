package unnamed;

/** EventBus event: a live cast ended; the home screen restores the last playlist. */
public final class LiveCastFinishedEvent {
}
