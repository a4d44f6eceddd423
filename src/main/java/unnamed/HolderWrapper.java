package unnamed;

/** Wraps the ViewModelHolder that SwitchRunnable kind 17 invalidates. */
public final class HolderWrapper {
    public final Object holder;

    public HolderWrapper(Object holder) {
        this.holder = holder;
    }
}
