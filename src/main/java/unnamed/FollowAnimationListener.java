/*
 * Forwards each ValueAnimator frame to a static method on PbFollowIndicator, passing the stored
 * indicator and phase. Mode 0 selects b, and every other mode value selects a.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.wang.avi.indicators.PbFollowIndicator;

public final class FollowAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final int mode;
   public final PbFollowIndicator indicator;
   public final int phase;

   public FollowAnimationListener(PbFollowIndicator indicator, int phase, int mode) {
      this.mode = mode;
      this.indicator = indicator;
      this.phase = phase;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      // The mode is fixed at construction, so a given listener calls the same target on every
      // frame.
      switch (this.mode) {
         case 0:
            PbFollowIndicator.b(this.indicator, this.phase, animator);
            break;
         default:
            PbFollowIndicator.a(this.indicator, this.phase, animator);
      }
   }
}
