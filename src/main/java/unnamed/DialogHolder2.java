package unnamed;

import androidx.appcompat.app.AlertDialog;

/** Holds the dialog its close button (ClickHandler kind 24) dismisses and forgets. */
public final class DialogHolder2 {
    public AlertDialog dialog;
}
