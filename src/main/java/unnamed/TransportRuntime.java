/*
 * Process-wide runtime that holds two clocks, a config and an event store, and creates transport
 * factories from a destination's encodings and encoded name and extras. initialize must run before
 * getInstance. It builds the holder once, using double-checked locking on the volatile instance
 * field, and later calls with another context are ignored. Constructing the runtime posts a
 * startup ActionRunnable to the worker's executor.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public static volatile ResourceHolder instance;
    public final Timestamped wallClock;
    public final Timestamped uptimeClock;
    public final TransportConfig config;
    public final EventRepository store;

    public TransportRuntime(Timestamped wallClock, Timestamped uptimeClock, TransportConfig config, EventRepository store, TaskRegistry worker) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.config = config;
        this.store = store;
        ((Executor)worker.executor).execute(new ActionRunnable(worker, 15));
    }

    public static TransportRuntime getInstance() {
        ResourceHolder resourceHolder = instance;
        if(resourceHolder != null) {
            // Returns the runtime held in the holder's pendingRef.
            return (TransportRuntime)resourceHolder.pendingRef.get();
        }
        // Before initialize, the failure is reported; null is returned only if fail itself
        // returns.
        ErrorReporter.fail("Not initialized!");
        return null;
    }

    public static void initialize(Context context) {
        // The outer check skips the lock once initialized; the inner check under the class lock
        // stops two racing threads from both building a holder.
        if(instance == null) {
            synchronized(TransportRuntime.class) {
                if(instance == null) {
                    AppEnvironment environment = new AppEnvironment();
                    environment.context = context;
                    instance = environment.createImageLoader();
                }
            }
        }
    }

    public final RuntimeTransportFactory newTransportFactory(DestinationParameters parameters) {
        Set set;
        if(parameters instanceof DestinationParameters) {
            set = Collections.unmodifiableSet(DestinationParameters.ENCODINGS);
        }
        else {
            set = Collections.singleton(new Encoding("proto"));
        }
        DestinationParameters serverParameters = (DestinationParameters)parameters;
        String name = serverParameters.name;
        String extras = serverParameters.extras;
        // With both name and extras null, no extras bytes are attached. Otherwise the pieces are
        // joined by Interpolator2.concat, with a null extras replaced by an empty piece, and
        // encoded as UTF-8.
        byte[] encoded = extras == null && name == null ? null : Interpolator2.concat("1$", name, "\\", extras == null ? "" : extras).getBytes(Charset.forName("UTF-8"));
        EventPriority priority = EventPriority.DEFAULT;
        // The batch targets the "cct" backend at DEFAULT priority.
        EventBatch batch = new EventBatch("cct", encoded, priority);
        return new RuntimeTransportFactory(set, batch, this);
    }
}
