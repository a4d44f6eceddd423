/*
 * Builds a new, unstarted ObjectAnimator for the view on each invoke, chosen by type: 0 gives a
 * 1500 ms horizontal slide, 1 moves it up 200 pixels over 500 ms, and any other value fades it out
 * over 500 ms.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.animation.ObjectAnimator;
import android.view.View;

public final class ViewAnimatorFactory implements Function0 {
   public final int type;
   public final View view;

   public ViewAnimatorFactory(View view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override 
   public final Object invoke() {
      int type = this.type;
      View view = this.view;
      switch (type) {
         case 0:
            // Slides the view left across the full screen width.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0.0F, -((float)AppUtils2.getScreenWidth(view.getContext()))).setDuration(1500L);
            return animator;
         case 1:
            // Explicit start values make each run first put the view back at its origin or at full
            // opacity.
            animator = ObjectAnimator.ofFloat(view, "translationY", 0.0F, -200.0F).setDuration(500L);
            return animator;
         default:
            animator = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.0F).setDuration(500L);
            return animator;
      }
   }
}
