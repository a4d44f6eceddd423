/*
 * One-argument callback that passes a MediaRouteButtonState and a Function0, both fixed at
 * construction, together with a DisposableEffectScope to a function in MediaRouteButtonKt. The
 * kind value picks which function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.media3.cast.MediaRouteButtonKt;
import androidx.media3.cast.MediaRouteButtonState;

public final class MediaRouteButtonEffectLambda implements Function1 {
    public final MediaRouteButtonState state;
    public final Function0 callback;
    public final int kind;

    public MediaRouteButtonEffectLambda(MediaRouteButtonState state, Function0 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope) {
        // Kind zero calls MediaRouteButtonKt.a and any other value calls MediaRouteButtonKt.h,
        // returning that call's result unchanged.
        switch (this.kind) {
            case 0:
                Function0 callback = this.callback;
                MediaRouteButtonState state = this.state;

                // The argument must be a DisposableEffectScope, or the cast throws
                // ClassCastException.
                DisposableEffectScope scope2 = (DisposableEffectScope) scope;
                return MediaRouteButtonKt.a(state, callback, scope2);

            default:
                Function0 callback2 = this.callback;
                MediaRouteButtonState state2 = this.state;

                DisposableEffectScope scope3 = (DisposableEffectScope) scope;
                return MediaRouteButtonKt.h(state2, callback2, scope3);
        }
    }
}
