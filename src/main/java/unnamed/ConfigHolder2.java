/*
 * Holds one AnalyticsHolder reference, set once at construction.
 */
package unnamed;

public final class ConfigHolder2 {
    public final AnalyticsHolder store;

    public ConfigHolder2(AnalyticsHolder analyticsHolder) {
        this.store = analyticsHolder;
    }
}
