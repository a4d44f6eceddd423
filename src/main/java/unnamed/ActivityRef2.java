/*
 * Holds an Activity reference and rejects null at construction, so the public field is never null.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRef2 {
    public final Activity activity;

    public ActivityRef2(final Activity activity) {
        ArgChecks.checkNotNull(activity, "Activity must not be null");
        this.activity = activity;
    }
}
