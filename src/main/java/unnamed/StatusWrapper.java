/*
 * Wraps a Play services Status so it can be passed where a HasStatus is expected; getStatus
 * returns it whatever the kind.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusWrapper implements HasStatus {
    public final int kind;
    public final Status status;

    public StatusWrapper(Status status, int i) {
        this.kind = i;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        int i = this.kind;
        return this.status;
    }
}
