/*
 * Collects settings for a task API call. build fails through Checks.require unless execute has
 * been set, then passes the features, the enabled flag and the code on to BuiltTaskApiCall.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class TaskApiCallBuilder {
    public TaskBiConsumer execute;
    public boolean enabled;
    public Feature[] features;
    public int code;

    public final BuiltTaskApiCall build() {
        Checks.require(this.execute != null, "execute parameter required");
        return new BuiltTaskApiCall(this, this.features, this.enabled, this.code);
    }
}
