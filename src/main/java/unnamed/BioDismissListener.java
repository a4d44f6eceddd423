/*
 * Runs however the bio dialog closes: it hides the keyboard through the dialog's input view and
 * clears the activity's reference to the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elrinix.app.podcast.ui.personalcenter.EditUserProfileActivity;

/**
 * The bio dialog closed: its keyboard goes away and the screen forgets the dialog.
 */
public final class BioDismissListener implements DialogInterface.OnDismissListener {
    public final EditUserProfileActivity activity;
    public final ViewBindingHolder holder;

    public BioDismissListener(EditUserProfileActivity activity, ViewBindingHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // tertiaryView holds the bio input, and its window token tells the input manager which
        // window's keyboard to close.
        View input = (View) holder.tertiaryView;
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        activity.setBioDialog(null);
    }
}
