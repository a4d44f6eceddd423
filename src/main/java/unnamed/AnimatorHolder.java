/*
 * Keeps four LazyValue holders for one view. Three wrap a ViewAnimatorFactory with kinds 0, 1 and
 * 2. The fourth wraps a DelegatingInvoker that also receives this holder. cancelAnimation touches
 * only the fourth one, treating its value as an AnimatorSet.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;

public final class AnimatorHolder {
    public final /* synthetic */ LazyValue fadeHolder;
    public final /* synthetic */ LazyValue slideHolder;
    public final /* synthetic */ LazyValue scaleHolder;
    public final /* synthetic */ LazyValue rippleHolder;

    public AnimatorHolder(View view) {
        this.fadeHolder = new LazyValue(new ViewAnimatorFactory(view, 0));
        this.slideHolder = new LazyValue(new ViewAnimatorFactory(view, 1));
        this.scaleHolder = new LazyValue(new ViewAnimatorFactory(view, 2));
        this.rippleHolder = new LazyValue(new DelegatingInvoker(7, this, view));
    }

    public final void cancelAnimation() {
        // The holder is read again on each line. The set is cancelled only while it is running,
        // but its listeners are removed in every case, so a finished set also loses them.
        if (((AnimatorSet)this.rippleHolder.getValue()).isRunning()) {
            ((AnimatorSet)this.rippleHolder.getValue()).cancel();
        }
        ((AnimatorSet)this.rippleHolder.getValue()).removeAllListeners();
    }
}
