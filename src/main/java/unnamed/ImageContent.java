/*
 * Captures image layout arguments so Compose can rerun the draw call when this scope recomposes.
 * invoke ignores the int it is passed and redraws with the stored modifier, painter, alignment and
 * content scale.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

public final class ImageContent extends LambdaBase implements Function2 {
    public final Alignment alignment;
    public final int changed;
    public final ContentScale contentScale;
    public final Modifier modifier;
    public final Painter3 painter;

    public ImageContent(Modifier modifier2, Painter3 painter3, Alignment alignment2, ContentScale contentScale2, int i) {
        super(2);
        this.modifier = modifier2;
        this.painter = painter3;
        this.alignment = alignment2;
        this.contentScale = contentScale2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the stored flags before updateChangedFlags adjusts them for the
        // restarted call.
        ImageContent2.draw(this.modifier, this.painter, this.alignment, this.contentScale, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
