/*
 * Dialog button listener with an empty body; a click has no effect beyond the dialog's own
 * handling.
 */
package unnamed;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
