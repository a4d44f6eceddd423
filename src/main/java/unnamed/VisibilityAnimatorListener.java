/*
 * Changes visibility around an animation in one of two modes, picked by which constructor is used.
 * For a plain view, it shows the view at the start when visible is true and hides it at the end
 * when false. For a floating action button, it marks an animation as running and records the
 * animator at the start, then clears both at the end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
   public final int switching_field;
   public final boolean visible;
   public final Object target;

   public VisibilityAnimatorListener(View view, boolean visible) {
      this.switching_field = 0;
      this.visible = visible;
      this.target = view;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      switch(this.switching_field) {
      case 0:
         // Visibility 4 is View.INVISIBLE, so the hidden view still takes up layout space.
         if(!this.visible) {
            ((View)this.target).setVisibility(4);
         }
         break;
      default:
         FloatingActionButtonImpl impl = (FloatingActionButtonImpl)this.target;
         impl.animationState = 0;
         impl.currentAnimator = null;
      }

   }

   @Override
   public final void onAnimationStart(Animator animation) {
      switch(this.switching_field) {
      case 0:
         // Visibility 0 is View.VISIBLE.
         if(this.visible) {
            ((View)this.target).setVisibility(0);
         }
         break;
      default:
         FloatingActionButtonImpl impl = (FloatingActionButtonImpl)this.target;
         impl.view.animateVisibility(0, this.visible);
         impl.animationState = 2;
         impl.currentAnimator = animation;
      }

   }

   public VisibilityAnimatorListener(FloatingActionButtonImpl impl, boolean visible) {
      super();
      this.switching_field = 1;
      this.target = impl;
      this.visible = visible;
   }
}
