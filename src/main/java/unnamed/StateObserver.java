package unnamed;

/** Told by SwitchRunnable kind 22 that the state it watches changed. */
public interface StateObserver {
    void notifyChanged();
}
