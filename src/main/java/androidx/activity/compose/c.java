/*
 * Pairs a back dispatcher with a ComposeBackHandler as a one-argument callback; invoke() passes
 * both, plus the scope it receives, to a BackHandlerKt helper chosen by kind.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import unnamed.bs1;

public final class c implements bs1 {
    public final BackHandlerDispatcherCompat dispatcher;
    public final ComposeBackHandler handler;
    // 0 runs the disposable effect, anything else the lifecycle start/stop effect.
    public final int kind;

    public c(BackHandlerDispatcherCompat backHandlerDispatcherCompat, ComposeBackHandler composeBackHandler, int kind) {
        this.kind = kind;
        this.dispatcher = backHandlerDispatcherCompat;
        this.handler = composeBackHandler;
    }

    @Override
    public final Object invoke(Object scope) {
        int kind = this.kind;
        ComposeBackHandler composeBackHandler = this.handler;
        // The scope argument must match the kind: a DisposableEffectScope for 0 and a
        // LifecycleStartStopEffectScope otherwise, since it is cast before the call.
        switch (kind) {
            case 0:
                return BackHandlerKt.b(this.dispatcher, composeBackHandler, (DisposableEffectScope) scope);
            default:
                return BackHandlerKt.e(this.dispatcher, composeBackHandler, (LifecycleStartStopEffectScope) scope);
        }
    }
}
