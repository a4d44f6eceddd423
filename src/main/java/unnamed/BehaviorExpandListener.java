/*
 * One-shot pre-draw callback that lets an ExpandableBehavior apply a pending state to a floating
 * action button just before the next frame.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class BehaviorExpandListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final int state;
    public final View anchor;
    public final ExpandableView fab;

    public BehaviorExpandListener(ExpandableBehavior behavior, View anchor, int state, ExpandableView fab) {
        this.behavior = behavior;
        this.anchor = anchor;
        this.state = state;
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        // Unregisters first so the callback runs only once, even when the state check below fails.
        this.anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior behavior = this.behavior;
        // Acts only if the behavior still holds the state captured at construction; fab must be a
        // FloatingActionButton, or the cast throws.
        if (behavior.a == this.state) {
            ExpandableView widget = this.fab;
            behavior.e((View) widget, anchor, ((FloatingActionButton) widget).s_2.a, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
