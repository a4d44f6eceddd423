/*
 * A Callable that builds a bundle with fatal set to 1 and the captured timestamp, passes it to
 * logEvent under the name _ae on the held object's k field, and returns null.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class FatalEventLogger implements Callable {
    public final com.google.firebase.crashlytics.internal.common.b eventLogger;
    public final long timestamp;

    public FatalEventLogger(com.google.firebase.crashlytics.internal.common.b bVar, long j) {
        this.eventLogger = bVar;
        this.timestamp = j;
    }

    @Override
    public final Object call() {
        Bundle bundle = new Bundle();
        bundle.putInt("fatal", 1);
        bundle.putLong("timestamp", this.timestamp);
        this.eventLogger.k.logEvent("_ae", bundle);
        return null;
    }
}
