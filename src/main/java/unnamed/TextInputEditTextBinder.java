/*
 * Moves the text watcher and the icon delegate of a TextInputState onto the edit text a
 * TextInputLayout currently holds.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputEditTextBinder {
    public final TextInputState state;

    public TextInputEditTextBinder(TextInputState state) {
        this.state = state;
    }

    public final void setEditText(TextInputLayout til) {
        EditTextWatcher mEditTextWatcher = state.watcher;
        // Returns early when the same edit text is already attached, so the watcher is never added
        // twice.
        if (this.state.editText == til.getEditText()) {
            return;
        }
        if (this.state.editText != null) {
            this.state.editText.removeTextChangedListener(mEditTextWatcher);
            // The focus listener is cleared only if it is the delegate's own, so a listener set by
            // other code stays in place.
            if (this.state.editText.getOnFocusChangeListener() == this.state.getIconDelegate().getFocusListener()) {
                this.state.editText.setOnFocusChangeListener(null);
            }
        }
        this.state.editText = til.getEditText();
        if (this.state.editText != null) {
            this.state.editText.addTextChangedListener(mEditTextWatcher);
        }
        // Runs even when the new edit text is null, so the delegate is updated either way.
        this.state.getIconDelegate().attachEditText(this.state.editText);
        this.state.refreshFocusListeners(this.state.getIconDelegate());
    }
}
