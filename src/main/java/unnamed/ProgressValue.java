package unnamed;

public final class ProgressValue {
    public boolean hasProgress;
    public float progress;

    /**
     * Reads under the instance lock; hasProgress is not consulted here.
     */
    public final float getProgress() {
        synchronized (this) {
            // A negative or NaN value reads as 1.0.
            if (this.progress >= 0.0f) {
                return this.progress;
            }
            return 1.0f;
        }
    }
}
