package unnamed;

import java.util.ArrayList;

/**
 * Shared helper statics. cachedList is a per-user list cache, guarded by lock; a new login
 * clears and drops it (UserSessionHelper.handleLogin).
 */
public final class InputMethodHelper {
    public static final Object lock = new Object();
    public static ArrayList cachedList;

    private InputMethodHelper() {
    }
}
