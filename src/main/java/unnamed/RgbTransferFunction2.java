/*
 * Compose DoubleFunction bound to one stored parameter: for each input x, type 0 evaluates
 * Rgb.f(value, x), and any other type evaluates Rgb.i(value, x).
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbTransferFunction2 implements DoubleFunction {
    public final int type;
    public final double value;

    public RgbTransferFunction2(double d, int i) {
        this.type = i;
        this.value = d;
    }

    @Override
    public final double invoke(double d) {
        if (this.type != 0) {
            return Rgb.i(this.value, d);
        }
        return Rgb.f(this.value, d);
    }
}
