/*
 * Runnable that updates a TaskHolder's fields: mode 0 copies pending into current, and any other
 * mode sets pending to null. Both constructor branches make the same non-null check, so the holder
 * must be non-null in every mode.
 */
package unnamed;

import java.util.Objects;

public final class FieldCopyTask implements Runnable {

    public final int mode;
    public final TaskHolder holder;

    public FieldCopyTask(TaskHolder holder, int mode) {
        this.mode = mode;

        switch (mode) {
            default:
                this.holder = Objects.requireNonNull(holder);
                break;
            case 1:
                this.holder = Objects.requireNonNull(holder);
                break;
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                holder.pending = null;
                break;
            case 0:
                holder.current = holder.pending;
                break;
        }
    }
}
