/*
 * Hooks every tracked animator to one shared end listener and, per call, appends a new
 * CallInController(20) to the public items list.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class AnimationTracker {
    public final ArrayList items = new ArrayList();
    public final AnimationEndListener listener = new AnimationEndListener();

    public final void track(ValueAnimator valueAnimator) {
        CallInController callInController = new CallInController(20);
        valueAnimator.addListener(this.listener);
        this.items.add(callInController);
    }
}
