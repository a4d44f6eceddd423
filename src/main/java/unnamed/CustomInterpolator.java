/*
 * Interpolator whose mode 0 returns |1 - v| and whose other modes ramp steeply across the
 * midpoint.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class CustomInterpolator implements Interpolator {
    public final int mode;
    public CustomInterpolator(int mode){
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(float v) {
        switch (mode){
            case 0:
                return Math.abs(1.0F - v);
            default:
                // Inside 0.3 to 0.7 the output rises linearly from 0 to 1, e.g. v = 0.5 gives 0.5;
                // outside that band it is 0 below the midpoint and 1 above.
                if (Math.abs(v - 0.5F) < 0.19999999F) {
                    return (v - 0.3F) * 2.5000002F;
                } else if (v < 0.5F) {
                    return 0.0F;
                } else {
                    return 1.0F;
                }
        }
    }
}
