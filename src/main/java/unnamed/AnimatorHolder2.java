/*
 * Holds one shared FiamAnimator_Factory instance in a static field for reuse.
 */
package unnamed;

import com.google.firebase.inappmessaging.display.internal.FiamAnimator_Factory;

public abstract class AnimatorHolder2 {
    public static final FiamAnimator_Factory animatorFactory = new FiamAnimator_Factory();
}
