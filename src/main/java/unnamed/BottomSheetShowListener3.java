/*
 * Expands the bottom sheet that holds a given layout as soon as its dialog is shown. It does this
 * by finding the BottomSheetBehavior attached to the layout's parent view and setting it to
 * expanded. All three branches of the switch on kind perform the same expansion; the default
 * branch also logs a debug line first.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener3 implements DialogInterface.OnShowListener {
    /**
     * Selects the branch in onShow. Any value other than 0 or 1 takes the default branch, which
     * adds the log line.
     */
    public final int kind;

    public final LinearLayout layout;

    public BottomSheetShowListener3(LinearLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                ViewParent parent = this.layout.getParent();
                // getClass() is called only to throw NullPointerException when the layout has no
                // parent yet, before the cast and the behavior lookup.
                parent.getClass();
                BottomSheetBehavior.from((View) parent).setState(BottomSheetBehavior.STATE_EXPANDED);

            break;
            }
            case 1: {

                ViewParent p = layout.getParent();

                p.getClass();
                ((BottomSheetBehavior) BottomSheetBehavior.from((View) p)).setState(BottomSheetBehavior.STATE_EXPANDED);

            break;
            }
            default: {
                Logger3.d("dialog show");
                ViewParent parent = this.layout.getParent();
                parent.getClass();
                BottomSheetBehavior.from((View) parent).setState(BottomSheetBehavior.STATE_EXPANDED);

            break;
            }
        }

    }
}
