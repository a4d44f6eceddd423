/*
 * State for one request: a closed flag starting false, the AppConfig, an initially empty set of
 * pending keys, a timeout in milliseconds and a timeout task.
 */
package unnamed;

import java.util.HashSet;

public final class PendingRequest2 {
    public boolean closed;
    public final AppConfig appConfig;
    public final HashSet pendingKeys;
    public final long timeoutInMs;
    public final DeferredTask3 timeoutHandler;

    public PendingRequest2(AppConfig appConfig, long j) {
        this.appConfig = appConfig;
        this.pendingKeys = new HashSet<>();
        this.timeoutInMs = j;
        // Created last, after every other field is set, and given this instance.
        this.timeoutHandler = new DeferredTask3(this, 0);
    }
}
