/*
 * When a panel's animation ends, clears the panel view's X translation and then lays the panel out
 * again at the stored index, with offset 0 and the stored flag.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TranslationEndListener extends AnimatorListenerAdapter {
    
    public final AnimatedPanel host;
    public final boolean option;
    public final int value;
    
    public TranslationEndListener(AnimatedPanel panel, boolean flag, int index) {
        this.host = panel;
        this.option = flag;
        this.value = index;
    }
    
    @Override
    public void onAnimationEnd(Animator anim) {
        AnimatedPanel panel = this.host;
        // The translation is cleared before updateLayout runs, so the layout is applied with the
        // view back at zero offset.
        panel.panelView.setTranslationX(0.0f);
        AnimatedPanel panel2 = panel;
        boolean flag = this.option;
        int index = this.value;
        panel2.updateLayout(index, 0.0f, flag);
    }
}
