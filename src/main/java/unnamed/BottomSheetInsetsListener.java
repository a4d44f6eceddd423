/*
 * Dismisses a held bottom-sheet dialog and then drops the reference to it.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetInsetsListener {

    public BottomSheetDialog dialog;

    /**
     * Only a dialog that is still showing is dismissed, and any exception is logged. The finally
     * block clears the field, so later calls do nothing.
     */
    public void dismissDialog() {
        try {
            BottomSheetDialog sheetDialog = dialog;
            if (sheetDialog != null && sheetDialog.isShowing()) {
                sheetDialog.dismiss();
            }
        } catch (Exception e) {
            Logger4.error("live music effects dialog dismiss error:%s", e);
        } finally {
            dialog = null;
        }
    }
}
