package unnamed;

public final class DispatchRunnable6 implements Runnable {
    public final int mode;
    public final DispatchSource source;
    public final int value;

    /**
     * The second argument becomes value and the third becomes mode.
     */
    public DispatchRunnable6(DispatchSource dispatchSource, int i, int i2) {
        this.mode = i2;
        this.source = dispatchSource;
        this.value = i;
    }

    /**
     * Forwards the stored int to the source's callback: mode 0 calls dispatchPrimary, and any
     * other mode calls dispatchSecondary.
     */
    @Override
    public final void run() {
        int i = this.value;
        DispatchSource dispatchSource = this.source;
        switch (this.mode) {
            case 0:
                dispatchSource.callback.dispatchPrimary(i);
                break;
            default:
                dispatchSource.callback.dispatchSecondary(i);
                break;
        }
    }
}
