package unnamed;

/**
 * EventBus event: episodes changed (downloaded, deleted, or a published one edited); the settings
 * screen reloads its storage figures on resume, the podcast page reloads its episodes.
 */
public final class EpisodeChangedEvent2 {
}
