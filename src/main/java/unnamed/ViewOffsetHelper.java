/*
 * Moves a view so it sits at a requested offset from its recorded layout position.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetLeft;
    public int offsetTop;
    public final View view;
    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int i = this.offsetTop;
        View view = this.view;
        // The shift is the target offset minus the current displacement. For example, with
        // layoutTop 10, getTop 15 and offsetTop 8, the shift is 8 − 5 = 3 and the top ends at 18.
        ViewCompat.offsetTopAndBottom(view, i - (view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(view, this.offsetLeft - (view.getLeft() - this.layoutLeft));
    }
}
