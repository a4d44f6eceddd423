/*
 * Holds the cast manager proxy alongside a shared logger tagged "DiscoveryManager".
 */
package unnamed;

public final class DiscoveryManagerHost {
    public static final CastLogger LOG = new CastLogger("DiscoveryManager", null);
    public final CastServiceProxy3 manager;

    public DiscoveryManagerHost(CastServiceProxy3 manager) {
        this.manager = manager;
    }
}
