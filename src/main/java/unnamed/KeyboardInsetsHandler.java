package unnamed;

import androidx.core.graphics.Insets;

/** Told by MultiTaskCallback's insets listener when the keyboard or the system bars change. */
public interface KeyboardInsetsHandler {
    void onKeyboardChanged(int keyboardHeight, int systemBarsBottom, boolean visible);

    void applySystemBars(Insets systemBars);
}
