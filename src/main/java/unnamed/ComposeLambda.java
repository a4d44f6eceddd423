/*
 * Packs up to six captured values and an int mask into one object; its two-argument invoke runs a
 * Compose call chosen by kind. Kind 0 runs AboutScreen with six zr1 values, and kind 1 forwards
 * everything to ComposableLambdaImpl.g. Any other kind runs PriceCard with five strings and a bs1.
 * In every case the first argument is cast to the Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposeLambda implements ps1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int flags;

    /**
     * The mask arrives as p7 and the kind as the last argument, so callers must pass them in that
     * order.
     */
    public ComposeLambda(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, int p7, int i) {
        this.kind = i;
        this.first = p1;
        this.second = p2;
        this.third = p3;
        this.fourth = p4;
        this.fifth = p5;
        this.sixth = p6;
        this.flags = p7;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        final int i = this.kind;
        final q35 unit = q35.a;
        final int flags = this.flags;
        final Object sixth = this.sixth;
        final Object fifth = this.fifth;
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;

        switch (i) {
            case 0:
                // Bit 0 is set on the stored mask before it goes through updateChangedFlags, and
                // q35.a is returned as the result.
                AboutScreenKt.AboutScreen((zr1) first, (zr1) second, (zr1) third, (zr1) fourth, (zr1) fifth, (zr1) sixth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
            case 1:
                // Kind 1 returns whatever g returns, and it is the only case that uses the second
                // argument, cast to Integer.
                return ComposableLambdaImpl.g((ComposableLambdaImpl) first, second, third, fourth, fifth, sixth, flags, (Composer) p1, (Integer) p2);
            default:
                PriceCardKt.PriceCard((String) first, (String) second, (String) third, (String) fourth, (String) fifth, (bs1) sixth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return unit;
        }
    }
}
