package unnamed;

/** A held state SwitchRunnable kind 17 marks stale when its wrapper's task runs. */
public interface ViewModelHolder {
    void invalidate();
}
