/*
 * Captures the arguments of one LiveVolumeControlDialogViewKt.imageThumbSlider call and, when
 * invoked with a Composer, calls it again with the same values, in the form Compose uses to
 * restart a composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

public final class ImageComposableLambda2 implements Invokable2 {
    public final long $backgroundColor;
    public final Invokable2 $contentFactory;
    public final float $elevation;
    public final Modifier $modifier;
    public final Painter $painter;
    public final IconSpec $sizeSpec;
    public final long $tint;
    /**
     * Change bits from the original call, reused on every invocation.
     */
    public final int $$changed;

    /**
     * Parameter order differs from the field order; alpha is stored in $alpha, which is declared
     * after the constructor.
     */
    public ImageComposableLambda2(IconSpec iconSpec, Invokable2 contentFactory, Painter painter,
            float alpha, long tint, long backgroundColor, float elevation, Modifier modifier, int changed) {
        this.$sizeSpec = iconSpec;
        this.$contentFactory = contentFactory;
        this.$painter = painter;
        this.$alpha = alpha;
        this.$tint = tint;
        this.$backgroundColor = backgroundColor;
        this.$elevation = elevation;
        this.$modifier = modifier;
        this.$$changed = changed;
    }
    public final float $alpha;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the lowest bit with | 1 marks the call as forced for Compose, and
        // updateChangedFlags adjusts the remaining change bits before they are passed on.
        LiveVolumeControlDialogViewKt.imageThumbSlider(
                this.$sizeSpec, this.$contentFactory, this.$painter, this.$alpha, this.$tint,
                this.$backgroundColor, this.$elevation, this.$modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return UnitValue.INSTANCE;
    }
}
