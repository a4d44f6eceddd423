package unnamed;

/** Posted on the EventBus when the app-upgrade web page returns (action=appUpgradeReturn). */
public final class AppUpgradeEvent {
}
