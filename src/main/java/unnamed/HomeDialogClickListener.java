/*
 * Dialog button listener whose handler ignores both the dialog and the button index.
 */
package unnamed;

import android.content.DialogInterface;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Intentionally does nothing.
    }
}
