package unnamed;

/**
 * EventBus event: episodes changed (downloaded or deleted); the settings screen reloads its
 * storage figures on resume.
 */
public final class EpisodeChangedEvent2 {
}
