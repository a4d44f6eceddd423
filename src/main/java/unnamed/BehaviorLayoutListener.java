/*
 * Listens to layout passes for a BottomAppBar behavior: once behavior.m.get() returns null it
 * unregisters itself from the view, and while that reference is still set it calls
 * ErrorReporter.fail().
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BehaviorLayoutListener implements View.OnLayoutChangeListener {
    public final BottomAppBar.Behavior behavior;

    public BehaviorLayoutListener(BottomAppBar.Behavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        BottomAppBar.Behavior behavior = this.behavior;
        if (behavior.m.get() == null) {
            view.removeOnLayoutChangeListener(this);
        } else {
            ErrorReporter.fail();
        }
    }
}
