/*
 * Saves a non-empty podcast list as JSON in Analytics.getInstance() under a fixed key, then stores
 * a timeout flag entry passing 86400.
 */
package unnamed;

import kotlin.Lazy;
import java.util.List;

public final class Top100Cache extends ApiCallback {
    public static void cacheTop100(List list) {
        Logger4.debug("save top 100 podcasts");
        if (AppUtils.isNotEmpty(list)) {
            try {
                Lazy lazy = LazyHolder.lazyInstance;
                String json = AppUtils5.toJson(list);
                Analytics.getInstance().put("com.elrinix.top100.cache.key", json);
                Analytics.getInstance().put(86400, "com.elrinix.top100.cache.key.timeout", "timeout_flag");
                return;
            } catch (Exception e) {
                Logger4.error("error: %s", e);
                return;
            }
        }
        Logger4.error("top 100 podcasts list is empty");
    }
}
