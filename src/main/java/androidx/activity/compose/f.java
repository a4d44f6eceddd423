/*
 * Pairs a back dispatcher with a ComposePredictiveBackHandler as a one-argument callback; invoke()
 * passes both, plus the scope it receives, to a PredictiveBackHandlerKt helper chosen by kind.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import unnamed.bs1;

public final class f implements bs1 {
    public final BackHandlerDispatcherCompat dispatcher;
    public final ComposePredictiveBackHandler handler;
    // 0 runs the disposable effect, anything else the lifecycle start/stop effect.
    public final int kind;

    public f(BackHandlerDispatcherCompat backHandlerDispatcherCompat, ComposePredictiveBackHandler composePredictiveBackHandler, int kind) {
        this.kind = kind;
        this.dispatcher = backHandlerDispatcherCompat;
        this.handler = composePredictiveBackHandler;
    }

    @Override
    public final Object invoke(Object scope) {
        int kind = this.kind;
        ComposePredictiveBackHandler composePredictiveBackHandler = this.handler;
        // Kind 0 casts the scope to DisposableEffectScope and every other kind to
        // LifecycleStartStopEffectScope, so the kind must match the scope this callback will be
        // passed.
        switch (kind) {
            case 0:
                return PredictiveBackHandlerKt.d(this.dispatcher, composePredictiveBackHandler, (DisposableEffectScope) scope);
            default:
                return PredictiveBackHandlerKt.f(this.dispatcher, composePredictiveBackHandler, (LifecycleStartStopEffectScope) scope);
        }
    }
}
