/*
 * Shows a "golden beans not enough" dialog built from a data-binding layout on a transparent-style
 * AlertDialog. The action button listener gets the activity and the int argument, and the close
 * button gets a handler that holds this helper. The dialog is kept in a field so dismiss can close
 * it later.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.podcast.R;

public final class GoldenBeansDialogHelper {
    public AlertDialog dialog;

    public final void show(Activity activity, int i) {
        // A null activity shows nothing and leaves the dialog field as it was.
        if (activity != null) {
            LayoutInflater layoutInflater = activity.getLayoutInflater();
            GoldenBeansBinding binding = (GoldenBeansBinding) DataBindingUtil.inflate(layoutInflater, R.layout.golden_beans_not_enough, null, false, DataBindingUtil.getDefaultComponent());
            binding.actionButton.setOnClickListener(new ActionClickListener2(this, activity, i));
            binding.closeButton.setOnClickListener(new ClickHandler(this, 23));
            // Each call overwrites the field, so dismiss reaches only the dialog from the latest
            // show.
            this.dialog = new AlertDialog.Builder(activity, R.style.TransparentDialog).setView(binding.getRoot()).create();
            AlertDialog alertDialog = this.dialog;
            if (alertDialog != null) {
                alertDialog.show();
            }
        }
    }

    public final void dismiss() {
        // Any exception while dismissing is swallowed. The field is cleared only when it held a
        // dialog.
        try {
            AlertDialog alertDialog = this.dialog;
            if (alertDialog != null) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                this.dialog = null;
            }
        } catch (Exception e) {
        }
    }
}
