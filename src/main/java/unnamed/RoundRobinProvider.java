/*
 * Provider named "round_robin" whose config parsing yields a "no service config" status for any
 * map, and which builds an aa4 for each AppUtils.
 */
package unnamed;

import java.util.Map;

public final class RoundRobinProvider extends ps2 {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final String a() {
        return "round_robin";
    }

    @Override
    public final StatusResult c(Map map) {
        return new StatusResult("no service config");
    }

    @Override
    public final os2 b(AppUtils appUtils) {
        return new aa4(appUtils);
    }
}
