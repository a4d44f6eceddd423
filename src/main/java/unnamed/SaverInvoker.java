/*
 * Two-argument function that passes the wrapped saver, a SaverScope and a value to ListSaverKt.a
 * when kind is 0, and to MapSaverKt.a for any other kind.
 */
package unnamed;

import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.saveable.SaverScope;

public final class SaverInvoker implements Function2 {
    public final int kind;
    public final Function2 saver;

    public SaverInvoker(Function2 function2, int i) {
        this.kind = i;
        this.saver = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The first argument must be a SaverScope, or the cast throws ClassCastException.
                return ListSaverKt.a(this.saver, (SaverScope) obj, obj2);
            default:
                return MapSaverKt.a(this.saver, (SaverScope) obj, obj2);
        }
    }
}
