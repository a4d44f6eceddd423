package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The following list's sort dialog while it shows: its binding and its bottom sheet. */
public final class SortDialogHolder {
    public final int kind;
    public boolean dismissed;
    public Object binding;
    public Object dialog;

    public SortDialogHolder(int kind, boolean dismissed) {
        this.kind = kind;
        this.dismissed = dismissed;
    }

    /** Closes the sheet; a failing dismiss is only logged. */
    public void dismiss() {
        try {
            BottomSheetDialog sheet = (BottomSheetDialog) dialog;
            if (sheet != null && sheet.isShowing()) {
                sheet.dismiss();
            }
        } catch (Exception e) {
            Logger4.e("following list sort dialog dismiss error: %s", e);
        }
        dismissed = true;
    }
}
