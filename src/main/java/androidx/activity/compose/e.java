/*
 * Stateless no-argument callback that returns whatever ComposeBackHandler.a() returns.
 */
package androidx.activity.compose;

import unnamed.zr1;

public final class e implements zr1 {
    @Override
    public final Object invoke() {
        return ComposeBackHandler.a();
    }
}
