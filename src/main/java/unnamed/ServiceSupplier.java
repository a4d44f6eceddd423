/*
 * A provider whose kind picks what get returns. Kind 0 gives a task executor backed by a new
 * single-thread executor. Any other kind builds scheduler settings that map delivery priorities to
 * configs. Each call creates a new object.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

public final class ServiceSupplier implements Provider2 {
    public final int kind;

    public ServiceSupplier(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        SchedulerSettings settings = null;
        switch (this.kind) {
            case 0:
                // Every call creates a fresh single-thread executor.
                return new TaskExecutor(Executors.newSingleThreadExecutor(), 0);
            default:
                MultiPurposeHelper multiPurposeHelper = new MultiPurposeHelper(8);
                HashMap configs = new HashMap();
                // The set is empty, not null, so every null check below passes, and the error
                // branches are not reached with these inputs.
                Set flags = Collections.emptySet();
                if (flags != null) {
                    // Only DEFAULT, HIGHEST and VERY_LOW get configs, with the values written
                    // here. Only VERY_LOW uses a non-empty flag set, holding DEVICE_IDLE.
                    PriorityConfig defaultConfig = new PriorityConfig(30000, 86400000, flags);
                    configs.put(DeliveryPriority.DEFAULT, defaultConfig);
                    if (flags != null) {
                        PriorityConfig highestConfig = new PriorityConfig(1000, 86400000, flags);
                        configs.put(DeliveryPriority.HIGHEST, highestConfig);
                        if (flags != null) {
                            Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulingFlag.DEVICE_IDLE)));
                            if (idleFlags != null) {
                                PriorityConfig veryLowConfig = new PriorityConfig(86400000, 86400000, idleFlags);
                                configs.put(DeliveryPriority.VERY_LOW, veryLowConfig);
                                // Settings are built only when every DeliveryPriority value has a
                                // config. If the enum has more than these three values, a warning
                                // is logged and get returns null.
                                if (configs.keySet().size() >= DeliveryPriority.values().length) {
                                    new HashMap();
                                    settings = new SchedulerSettings(multiPurposeHelper, configs);
                                } else {
                                    ErrorReporter.warn("Not all priorities have been configured");
                                }
                            } else {
                                ErrorReporter.error("Null flags");
                            }
                        } else {
                            ErrorReporter.error("Null flags");
                        }
                    } else {
                        ErrorReporter.error("Null flags");
                    }
                } else {
                    ErrorReporter.error("Null flags");
                }
                return settings;
        }
    }
}
