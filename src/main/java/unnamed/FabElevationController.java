/*
 * Gives a FloatingActionButton a StateListAnimator that sets elevation instantly and animates
 * translationZ over 100 ms per state. e rebuilds it only while the button still uses the animator
 * this controller installed.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public final class FabElevationController extends ek1 {
    /**
     * The animator last installed on the button; it starts null.
     */
    public StateListAnimator stateListAnimator;

    @Override
    public final void e(float f, float f2, float f3) {
        FloatingActionButton floatingActionButton = this.r;
        // Comparing against the button's current animator leaves one installed elsewhere
        // untouched. On the first call the field is null, so a rebuild happens only if the button
        // has no animator either.
        if (floatingActionButton.getStateListAnimator() == this.stateListAnimator) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // State C rises to f3 and states D, E and F rise to f2. G sets elevation and then
            // returns translationZ to 0, and H flattens both to 0.
            stateListAnimator.addState(ek1.C, createElevationAnimator(f, f3));
            stateListAnimator.addState(ek1.D, createElevationAnimator(f, f2));
            stateListAnimator.addState(ek1.E, createElevationAnimator(f, f2));
            stateListAnimator.addState(ek1.F, createElevationAnimator(f, f2));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{f}).setDuration(0));
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(ek1.x);
            stateListAnimator.addState(ek1.G, animatorSet);
            stateListAnimator.addState(ek1.H, createElevationAnimator(0.0f, 0.0f));
            this.stateListAnimator = stateListAnimator;
            floatingActionButton.setStateListAnimator(stateListAnimator);
        }
        // h runs if the target button's o flag is set, or if f is set and the size dimension is
        // below k; otherwise the method returns here.
        if (!((FloatingActionButton) this.s.target).o && (!this.f || this.r.getSizeDimension() >= this.k)) {
            return;
        }
        h();
    }

    public final AnimatorSet createElevationAnimator(float f, float f2) {
        AnimatorSet animatorSet = new AnimatorSet();
        FloatingActionButton floatingActionButton = this.r;
        // Elevation jumps to f at once while translationZ animates to f2 over 100 ms, both
        // starting together.
        animatorSet.play(ObjectAnimator.ofFloat(floatingActionButton, "elevation", new float[]{f}).setDuration(0)).with(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, new float[]{f2}).setDuration(100));
        animatorSet.setInterpolator(ek1.x);
        return animatorSet;
    }

    public FabElevationController(FloatingActionButton floatingActionButton, TypedDelegate typedDelegate) {
        super(floatingActionButton, typedDelegate);
    }
}
