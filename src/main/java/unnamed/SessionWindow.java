/*
 * Immutable value holding a start time, an end time, an enabled flag and a params object, with no
 * behaviour of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzhs;

public final class SessionWindow {
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final zzhs params;

    public SessionWindow(long j, long j2, boolean z, zzhs params) {
        this.startTime = j;
        this.endTime = j2;
        this.enabled = z;
        this.params = params;
    }
}
