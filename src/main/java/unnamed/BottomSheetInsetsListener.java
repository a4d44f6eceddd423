package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public final class BottomSheetInsetsListener implements OnApplyWindowInsetsListener {

    public BottomSheetDialog dialog;

    /**
     * Dismisses only a dialog that is showing, and logs any failure. The field is cleared in every
     * case, so a second call does nothing.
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

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The dialog must be set before insets arrive.
        BottomSheetDialog sheetDialog = dialog;
        InsetsCallback prevInsetsCallback = sheetDialog.l;
        // The old callback is removed before a new one is built, so it never lingers. Null insets
        // leave no callback registered.
        if (prevInsetsCallback != null) {
            sheetDialog.a.a0.remove(prevInsetsCallback);
        }
        if (insets != null) {
            sheetDialog.l = new InsetsCallback(sheetDialog.d, insets);
            sheetDialog.l.setWindow(sheetDialog.getWindow());
            BottomSheetBehavior bottomSheetBehavior = sheetDialog.a;
            InsetsCallback insetsCallback = sheetDialog.l;
            ArrayList arrayList = bottomSheetBehavior.a0;
            // The contains check keeps the same callback from being registered twice.
            if (!arrayList.contains(insetsCallback)) {
                arrayList.add(insetsCallback);
            }
        }
        return insets;
    }
}
