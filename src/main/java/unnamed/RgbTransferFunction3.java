/*
 * Adapts one of eight Rgb.Companion functions, bound to a fixed TransferParameters, into a
 * DoubleFunction, so a parameterised transfer curve can be passed wherever Compose colour-space
 * code takes a single-double function.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class RgbTransferFunction3 implements DoubleFunction {
    public final int kind;
    public final TransferParameters parameters;

    public RgbTransferFunction3(TransferParameters transferParameters, int i) {
        this.kind = i;
        this.parameters = transferParameters;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // Kinds 0 to 6 select h, b, c, d, f, e and g in that order, and every other value,
        // negatives included, falls through to a. Because the order is not alphabetical,
        // renumbering a case silently swaps curves.
        switch (this.kind) {
            case 0:
                return Rgb.Companion.h(this.parameters, d);
            case 1:
                return Rgb.Companion.b(this.parameters, d);
            case 2:
                return Rgb.Companion.c(this.parameters, d);
            case 3:
                return Rgb.Companion.d(this.parameters, d);
            case 4:
                return Rgb.Companion.f(this.parameters, d);
            case 5:
                return Rgb.Companion.e(this.parameters, d);
            case 6:
                return Rgb.Companion.g(this.parameters, d);
            default:
                return Rgb.Companion.a(this.parameters, d);
        }
    }
}
