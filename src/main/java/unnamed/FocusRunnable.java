package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Puts the focus in an input and opens the keyboard for it (posted once its dialog shows).
 */
public final class FocusRunnable implements Runnable {
    public final EditText editText;
    public final int kind;

    public FocusRunnable(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void run() {
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
