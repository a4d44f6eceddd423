/*
 * Compose restart lambda that re-invokes one of two lifecycle effect functions with the captured
 * keys, lifecycle owner, effect and change flags. The composer and the incoming int come from the
 * caller. Kind chooses the target: 0 picks d and anything else picks k.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

public final class LifecycleEffectLambda2 implements TwoArgFunction {
    public final int changed;
    public final int defaultChanged;
    public final int kind;
    public final LifecycleOwner owner;

    public final OneArgFunction effect;

    public final Object key1;

    public final Object key2;

    public final Object key3;

    /**
     * Kind is the last constructor argument. The two change flags come before it and are passed
     * through unchanged.
     */
    public LifecycleEffectLambda2(Object obj, Object obj2, Object obj3, LifecycleOwner lifecycleOwner, OneArgFunction function1, int i, int i2, int i3) {
        this.kind = i3;
        this.key1 = obj;
        this.key2 = obj2;
        this.key3 = obj3;
        this.owner = lifecycleOwner;
        this.effect = function1;
        this.changed = i;
        this.defaultChanged = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return LifecycleEffectKt.d(this.key1, this.key2, this.key3, this.owner, this.effect, this.changed, this.defaultChanged, composer, intValue);
            default:
                return LifecycleEffectKt.k(this.key1, this.key2, this.key3, this.owner, this.effect, this.changed, this.defaultChanged, composer, intValue);
        }
    }
}
