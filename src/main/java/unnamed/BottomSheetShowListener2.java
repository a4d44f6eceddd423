/*
 * When the dialog appears, logs it and expands the bottom sheet whose BottomSheetBehavior sits on
 * the parent of the stored view.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener2 implements DialogInterface.OnShowListener {
    public final View anchorView;
    
    public BottomSheetShowListener2(View view) {
        anchorView = view;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Logger3.debug("dialog show");
        // from() throws if the parent view has no BottomSheetBehavior in its layout params.
        BottomSheetBehavior.from((View)anchorView.getParent()).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
