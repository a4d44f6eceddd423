/*
 * Captures every argument of one ImageContent2.a call so the call can be replayed later with a
 * Composer. The constructor stores the painter, the source, the layout settings and the two change
 * masks. invoke receives the composer and a boxed flags value, then calls ImageContent2.a again
 * with the stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

public final class ImageComposableLambda extends LambdaBase implements ps1 {
    public final n42 painter;
    public final ImageSource2 imageSource;
    public final Modifier modifier;
    public final bs1 callback;
    public final Alignment alignment;
    public final ContentScale contentScale;
    public final int mode;
    public final int changed;
    public final int defaults;

    public ImageComposableLambda(
            n42 painter,
            ImageSource2 imageSource,
            Modifier modifier,
            bs1 callback,
            Alignment alignment,
            ContentScale contentScale,
            int mode,
            int changed,
            int defaults
    ) {
        // Arity two matches invoke, which takes the composer and the flags value.
        super(2);
        this.painter = painter;
        this.imageSource = imageSource;
        this.modifier = modifier;
        this.callback = callback;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.mode = mode;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        // The stored changed mask gets its lowest bit set before both masks pass through
        // updateChangedFlags, so the replayed call receives a mask with bit 0 on.
        ImageContent2.a(this.painter, this.imageSource, this.modifier, this.callback, this.alignment, this.contentScale, this.mode, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaults));
        return q35.a;
    }
}
