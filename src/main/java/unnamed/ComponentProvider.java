/*
 * Acts as a Firebase Provider whose get result depends on the type code fixed at construction;
 * most codes call static library methods.
 */
package unnamed;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class ComponentProvider implements Provider {
    public final int type;

    public ComponentProvider(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // Collections.EMPTY_SET is a shared, immutable empty set.
                return Collections.EMPTY_SET;
            case 1:
                return ExecutorsRegistrar.f();
            case 2:
                return ExecutorsRegistrar.c();
            case 3:
                return ExecutorsRegistrar.h();
            case 4:
                return ExecutorsRegistrar.b();
            case 5:
                // A new executor is created on every get call and is not cached.
                return Executors.newSingleThreadScheduledExecutor();
            case 6:
                return GaugeManager.c();
            case 7:
                return GaugeManager.b();
            case 8:
                return null;
            // Any code outside 0 to 8, including negatives, falls through to this default.
            default:
                return RemoteConfigComponent.a();
        }
    }
}
