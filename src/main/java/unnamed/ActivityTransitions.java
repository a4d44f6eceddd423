package unnamed;

import android.app.Activity;

import com.elrinix.app.podcast.R;

/**
 * The screen transitions of API 34 and later (Activity.overrideActivityTransition), the same
 * animations as the overridePendingTransition calls that older versions make.
 */
public final class ActivityTransitions {
    /** Opening: slides in from the right over the previous screen. */
    public static void overrideOpenTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_right, R.anim.fade_back);
    }

    /** Closing: slides out to the right. */
    public static void overrideCloseTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.fade_forward, R.anim.slide_out_right);
    }

    /** Closing a player: slides out to the bottom. */
    public static void applyCloseTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, R.anim.slide_out_bottom);
    }
}
