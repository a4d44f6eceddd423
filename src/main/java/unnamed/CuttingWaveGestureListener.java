/*
 * Turns touch gestures into scrolling of a CuttingWaveView's visible window over its waveData
 * list, with position as the window's index. A touch down stops any running animation and fires
 * the view's callback. A scroll moves position at once by a quarter of the finger distance and
 * reports progress. A fling starts a two-second decelerating animation toward a target derived
 * from velocity. All state read or written lives on the view: position, windowSize, waveData,
 * animator and progressCallback.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.elrinix.app.podcast.ui.customized.CuttingWaveView;

import java.util.ArrayList;

public final class CuttingWaveGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final CuttingWaveView view;

    public CuttingWaveGestureListener(final CuttingWaveView paramView) {
        this.view = paramView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        int defaultValue = CuttingWaveView.DEFAULT_VALUE;
        CuttingWaveView waveView = this.view;
        // Stopping first means a new touch halts a fling that is still animating.
        waveView.stopAnimation();
        ProgressCallback callback = waveView.progressCallback;

        if (callback != null) {
            callback.onComplete2();
        }

        return super.onDown(e);
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        CuttingWaveView cuttingWaveView = this.view;
        ArrayList waveList = cuttingWaveView.waveData;
        int currentPosition = cuttingWaveView.position;

        // Flings are ignored unless position lies in 0 to size - windowSize - 1; with 1000 samples
        // and a 200 window, that is 0 to 799.
        if (currentPosition < 0
                || currentPosition > waveList.size()
                    - cuttingWaveView.windowSize - 1) {
            return false;
        }

        if (motionEvent.getX() < motionEvent2.getX()) {
            Logger4.debug(SharedUtils.concatWithFloat("Left to Right swipe performed: velocityX = ",
                    velocityX));
        }

        if (motionEvent.getX() > motionEvent2.getX()) {
            Logger4.debug(SharedUtils.concatWithFloat("Right to Left swipe performed: velocityX = ",
                    velocityX));
        }

        int originalPosition = cuttingWaveView.position;

        // A leftward fling has negative velocityX and so raises position: velocityX -2000 from 300
        // gives 300 + 500 = 800, clamped below to 799.
        int newPosition = (int) (velocityX / 4.0F);
        newPosition = originalPosition - newPosition;

        if (newPosition < 0) {
            newPosition = 0;
        }

        if (newPosition > waveList.size()
                - cuttingWaveView.windowSize - 1) {
            newPosition = waveList.size() - cuttingWaveView.windowSize - 1;
        }

        // The new animator is stored on the view, replacing the reference to any earlier one, and
        // runs from the current position to the clamped target.
        cuttingWaveView.animator = ValueAnimator.ofInt(originalPosition, newPosition);
        cuttingWaveView.animator.setDuration(2000L);
        cuttingWaveView.animator.setInterpolator(new DecelerateInterpolator());
        cuttingWaveView.animator.addUpdateListener(new AnimationUpdateListener(cuttingWaveView, 0));
        cuttingWaveView.animator.addListener(new WaveAnimatorListener(cuttingWaveView, 0));
        cuttingWaveView.animator.start();
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Logger4.debug(SharedUtils.concatWithFloat("on touch event: distanceX = ", distanceX));
        CuttingWaveView cuttingWaveView = this.view;
        ArrayList waveList = cuttingWaveView.waveData;

        // GestureDetector gives distanceX as previous minus current x, so dragging left raises
        // position by a quarter of the pixels moved.
        int newPosition = cuttingWaveView.position + (int) (distanceX / 4.0F);
        cuttingWaveView.position = newPosition;

        int halfWidth = cuttingWaveView.windowSize / 2;

        // The lower bound here is half the window, not the 0 used by onFling.
        if (newPosition < halfWidth) {
            newPosition = halfWidth;
            cuttingWaveView.position = halfWidth;
        }

        // The upper clamp is applied last, so it wins when the list is too short for both bounds
        // to hold.
        if (newPosition > waveList.size()
                - cuttingWaveView.windowSize - 1) {
            cuttingWaveView.position = waveList.size() - cuttingWaveView.windowSize - 1;
        }

        cuttingWaveView.refresh();

        ProgressCallback callback = cuttingWaveView.progressCallback;
        if (callback != null) {
            int currentPosition = cuttingWaveView.position;
            // Reports the window position less half the window: position 350 with a 200 window
            // reports 250.
            callback.onProgress(currentPosition - (cuttingWaveView.windowSize / 2));
        }

        return true;
    }

}
