/*
 * Holds a back handler and its enabled flag as a one-argument callback whose invoke() forwards
 * both, with the lifecycle start/stop scope it receives, to a helper in BackHandlerKt or
 * PredictiveBackHandlerKt.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import unnamed.bs1;

public final class b implements bs1 {
    public final BackHandlerCompat compat;
    public final boolean enabled;
    // 0 selects the plain back handler, anything else the predictive one.
    public final int kind;

    public b(BackHandlerCompat backHandlerCompat, boolean enabled, int kind) {
        this.kind = kind;
        this.compat = backHandlerCompat;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scope) {
        int kind = this.kind;
        boolean enabled = this.enabled;
        BackHandlerCompat backHandlerCompat = this.compat;
        // Kind 0 needs a ComposeBackHandler and any other kind a ComposePredictiveBackHandler; a
        // mismatch throws ClassCastException here.
        switch (kind) {
            case 0:
                return BackHandlerKt.d((ComposeBackHandler) backHandlerCompat, enabled, (LifecycleStartStopEffectScope) scope);
            default:
                return PredictiveBackHandlerKt.c((ComposePredictiveBackHandler) backHandlerCompat, enabled, (LifecycleStartStopEffectScope) scope);
        }
    }
}
