/*
 * Immutable set of player settings whose values are taken from a PlayerConfigBuilder at
 * construction, so later reassignments of builder fields do not reach an existing instance.
 */
package unnamed;

public final class PlayerConfig {
    public final boolean cacheable;
    public final boolean enabled;
    public final int maxCount;
    public final int minCount;
    public final boolean looping;
    public final int timeout;
    public final AdFlags policy;


    public PlayerConfig(PlayerConfigBuilder builder) {
        this.enabled = builder.enabled;
        this.maxCount = builder.maxCount;
        this.minCount = builder.minCount;
        this.looping = builder.looping;
        this.timeout = builder.timeout;
        this.policy = builder.policy;
        this.cacheable = builder.cacheable;
    }

}
