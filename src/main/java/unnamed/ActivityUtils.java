package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** Window setup of full-screen activities. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Keeps the screen on while the activity shows (a live room is listened to, not touched). */
    public static void setupWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
