/*
 * Plays animators together, padded by an empty animator that lasts as long as the latest-ending
 * child.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.ArrayList;

public abstract class AnimatorSetUtils {
    public static void playTogetherWithMaxDuration(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            // A child ends at its start delay plus duration: delay 100 and duration 300 end at
            // 400, and j keeps the largest end.
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        // An empty animator spanning the longest child keeps the set running for its full length.
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 0);
        valueAnimatorOfInt.setDuration(j);
        // This changes the caller's list, inserting the padding animator at index 0.
        arrayList.add(0, valueAnimatorOfInt);
        animatorSet.playTogether(arrayList);
    }
}
