/*
 * Dialog show listener that expands the bottom sheet holding a layout as soon as the dialog
 * appears.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The listener must be attached to a dialog whose content layout is the direct child of the view
 * carrying a BottomSheetBehavior.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final ConstraintLayout layout;

    public BottomSheetShowListener(ConstraintLayout layout, int i) {
        this.kind = i;
        this.layout = layout;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int i = this.kind;
        View view = this.layout;
        // All three kind branches do the same thing, so kind does not change the behaviour.
        switch (i) {
            case 0:
                ViewParent parent = view.getParent();
                // Throws NullPointerException here if the layout has not been attached yet, before
                // the cast and lookup run.
                parent.getClass();
                // BottomSheetBehavior.from throws IllegalArgumentException if the parent is not a
                // CoordinatorLayout child or has no BottomSheetBehavior.
                BottomSheetBehavior.from((View) parent).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            case 1:
                ViewParent parent2 = view.getParent();
                parent2.getClass();
                BottomSheetBehavior.from((View) parent2).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            default:
                ViewParent parent3 = view.getParent();
                parent3.getClass();
                BottomSheetBehavior.from((View) parent3).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
        }
    }
}
