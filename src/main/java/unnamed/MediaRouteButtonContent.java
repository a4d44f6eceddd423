/*
 * Adapts stored media route button arguments to a two-argument Kotlin function for Compose. invoke
 * takes the Composer and an integer, and passes them, together with the stored state, click
 * callback and changed value, to one of four MediaRouteButtonKt functions chosen by kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.media3.cast.MediaRouteButtonKt;
import androidx.media3.cast.MediaRouteButtonState;

public final class MediaRouteButtonContent implements Function2 {
    public final int kind;
    public final MediaRouteButtonState state;
    public final Function0 onClick;
    /**
     * Stored value passed unchanged on every invocation, alongside the per-call integer.
     */
    public final int changed;

    public MediaRouteButtonContent(MediaRouteButtonState mediaRouteButtonState, Function0 action2, int i, int i2) {
        this.kind = i2;
        this.state = mediaRouteButtonState;
        this.onClick = action2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a non-null Integer, because unboxing null throws NullPointerException. p1
        // must be a Composer, or the cast fails.
        int intValue = (Integer) p2;
        MediaRouteButtonState state = this.state;
        int changed = this.changed;
        return switch (this.kind) {
            case 0 -> MediaRouteButtonKt.d(state, this.onClick, changed, (Composer) p1, intValue);
            case 1 -> MediaRouteButtonKt.b(state, this.onClick, changed, (Composer) p1, intValue);
            case 2 -> MediaRouteButtonKt.e(state, this.onClick, changed, (Composer) p1, intValue);
            default -> MediaRouteButtonKt.c(state, this.onClick, changed, (Composer) p1, intValue);
        };
    }
}
