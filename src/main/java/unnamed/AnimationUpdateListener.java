/*
 * Drives a CuttingWaveView's scroll position from a ValueAnimator. Each animated integer becomes
 * the wave's center index, clamped so the visible window stays inside the wave data. The view is
 * then redrawn and its progress callback is told. The type field picks the behaviour: only type 0
 * does work, and any other value leaves the update ignored.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;

import com.elrinix.app.podcast.ui.customized.CuttingWaveView;

import java.util.ArrayList;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public AnimationUpdateListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                CuttingWaveView cuttingWaveView = (CuttingWaveView) obj;
                int defaultValue = CuttingWaveView.DEFAULT_VALUE;
                ArrayList arrayList = cuttingWaveView.waveData;
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                Logger4.d("on animation x = " + SystemClock.elapsedRealtime());
                int visibleBars = cuttingWaveView.windowSize;
                // Keep the center index inside the range the visible window can show
                if (intValue < visibleBars / 2) {
                    // Below half a window the center is pinned at half the window and the
                    // animation stops; with windowSize 40, an animated value of 12 sets position
                    // 20.
                    cuttingWaveView.position = visibleBars / 2;
                    cuttingWaveView.stopAnimation();
                } else if (intValue >= arrayList.size() - cuttingWaveView.windowSize) {
                    cuttingWaveView.position = arrayList.size() - cuttingWaveView.windowSize;
                    cuttingWaveView.stopAnimation();
                } else {
                    cuttingWaveView.position = intValue;
                }
                cuttingWaveView.refresh();
                ProgressCallback progressCallback = cuttingWaveView.progressCallback;
                if (progressCallback != null) {
                    // Reports the window's left edge, which is position minus half the window, so
                    // position 20 with windowSize 40 reports 0.
                    progressCallback.onProgress(cuttingWaveView.position - (cuttingWaveView.windowSize / 2));
                    break;
                }
                break;
            default:
                // Arms 1 and 2 were library-only (the media3 time bar's and a popup's own fade
                // animations), reached by no app caller; the libraries run their own listeners.
                break;
        }
    }
}
