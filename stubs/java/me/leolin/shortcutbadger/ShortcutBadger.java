// Stand-in for me.leolin.shortcutbadger.ShortcutBadger (launcher icon badge counts; not served): keeps the count per app package.
package me.leolin.shortcutbadger;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ShortcutBadger {
    private static final Map<String, Integer> counts = new HashMap<>();

    private ShortcutBadger() {
    }

    /** Sets the app icon's badge to badgeCount (0 clears it); true when applied. */
    public static synchronized boolean applyCount(Context context, int badgeCount) {
        if (badgeCount <= 0) {
            counts.remove(context.getPackageName());
        } else {
            counts.put(context.getPackageName(), badgeCount);
        }
        return true;
    }

    /** The badge count the app icon shows now (0 when none). */
    public static synchronized int getCount(Context context) {
        Integer count = counts.get(context.getPackageName());
        return count == null ? 0 : count;
    }
}
