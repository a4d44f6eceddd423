package unnamed;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

import com.elrinix.app.podcast.ui.customized.CuttingWaveView;

/**
 * kind 为 0 时，动画结束后清除 {@link CuttingWaveView} 持有的动画；
 * 其他 kind 在动画开始时显示目标控件，结束时隐藏目标控件
 */
public final class WaveAnimatorListener implements Animator.AnimatorListener {

    public final int kind;

    @NonNull
    public final View target;

    public WaveAnimatorListener(@NonNull View view, int kind) {
        super();

        this.kind = kind;
        this.target = view;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {

        switch (kind) {
            case 0:
                break;
            default:
                // So the target appears as soon as the animation starts.
                this.target.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {

        switch (kind) {
            case 0:
                ((CuttingWaveView) this.target).animator = null;
                return;
            default:
                // So the target is hidden and takes no space.
                this.target.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Android calls onAnimationEnd after a cancel, so the end handling still runs.
     */
    @Override
    public void onAnimationCancel(@NonNull Animator animation) {}

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {}
}
