package unnamed;

/**
 * EventBus event: a setting changed on another screen; the settings screen reloads on resume.
 */
public final class SettingsChangedEvent {
}
