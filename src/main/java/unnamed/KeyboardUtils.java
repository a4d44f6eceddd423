/*
 * Null-checked wrappers around InputMethodManager: each method does nothing when either argument
 * is null.
 */
package unnamed;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hideKeyboard(IBinder windowToken, InputMethodManager manager) {
        if (manager != null && windowToken != null) {
            manager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void showKeyboard(InputMethodManager manager, View view) {
        if (manager != null && view != null) {
            // SHOW_IMPLICIT marks the request as one the user did not explicitly make.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
