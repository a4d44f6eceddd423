package unnamed;

/**
 * EventBus event: the user's account data changed (profile edited, settings changed); the
 * account tab reloads the profile.
 */
public final class AccountDataChangedEvent {
}
