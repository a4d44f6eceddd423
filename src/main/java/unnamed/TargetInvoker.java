/*
 * Single-argument function that forwards to one of two handlers by kind. Kind 0 passes the target
 * and the argument to ComposerImpl.c, and any other kind casts the argument to NavDestination for
 * NavGraphImpl.b.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavDestination;
import androidx.navigation.internal.NavGraphImpl;

public final class TargetInvoker implements bs1 {
    public final int kind;
    public final Object target;

    public TargetInvoker(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ComposerImpl.c(this.target, obj);
            default:
                return NavGraphImpl.b(this.target, (NavDestination) obj);
        }
    }
}
