/*
 * A composable callback that calls a LifecycleEffectKt function with the captured arguments plus
 * the composer and int it receives. Kind 0 calls LifecycleEffectKt.m and any other kind calls
 * LifecycleEffectKt.i.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

public final class LifecycleEffectLambda implements Function2 {

    public final int kind;

    public final LifecycleOwner owner;

    public final Lambda1 block;

    public final Object arg1;

    public final Object arg2;

    public final int key;

    public final int flags;

    /**
     * content is stored as block, n as key and n2 as flags, and all of them are passed on
     * unchanged in that order.
     */
    public LifecycleEffectLambda(Object arg1, Object composer, LifecycleOwner owner, Lambda1 content, int n, int n2, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = composer;
        this.owner = owner;
        this.block = content;
        this.key = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        Composer composer2 = (Composer) composer;
        // The second argument must be a non-null Integer; unboxing null throws
        // NullPointerException.
        final int n = (Integer) integer;
        switch (this.kind) {
            case 0:
                return LifecycleEffectKt.m(this.arg1, this.arg2, this.owner, this.block, this.key, this.flags, composer2, n);
            default:
                return LifecycleEffectKt.i(this.arg1, this.arg2, this.owner, this.block, this.key, this.flags, composer2, n);
        }
    }
}
