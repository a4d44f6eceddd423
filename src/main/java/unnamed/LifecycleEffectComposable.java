/*
 * Adapts a two-argument call, taking a Composer and an integer, into one of three lifecycle-effect
 * composable functions, chosen by the switcher fixed at construction. The constructor captures a
 * key or event, a lifecycle owner, an effect block and two integers, and invoke forwards all of
 * them unchanged together with its own two arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

public final class LifecycleEffectComposable implements TwoArgFunction {
    public final int switcher;
    public final Object arg0;
    public final LifecycleOwner arg1;
    public final EffectBlock arg2;
    public final int arg3;
    public final int arg4;

    public LifecycleEffectComposable(Object obj, LifecycleOwner lifecycleOwner, EffectBlock function1, int i, int i2, int i3) {
        this.switcher = i3;
        this.arg0 = obj;
        this.arg1 = lifecycleOwner;
        this.arg2 = function1;
        this.arg3 = i;
        this.arg4 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Switcher values 0 and 1 cast the block to a one-argument function, while any other value
        // treats arg0 as a Lifecycle.Event and the block as a no-argument function, so a block of
        // the wrong type fails with ClassCastException.
        switch (this.switcher) {
            case 0:
                return LifecycleEffectKt.n(this.arg0, this.arg1, (OneArgFunction) this.arg2, this.arg3, this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return LifecycleEffectKt.s(this.arg0, this.arg1, (OneArgFunction) this.arg2, this.arg3, this.arg4, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LifecycleEffectKt.q((Lifecycle.Event) this.arg0, this.arg1, (NoArgFunction) this.arg2, this.arg3, this.arg4, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
