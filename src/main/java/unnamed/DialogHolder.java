package unnamed;

import androidx.appcompat.app.AlertDialog;

public final class DialogHolder {
    public AlertDialog dialog;
}
