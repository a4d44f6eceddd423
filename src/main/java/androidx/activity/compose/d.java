/*
 * Captures a back handler, its enabled flag and an effect block as a no-argument callback;
 * invoke() forwards all three to a BackHandlerKt or PredictiveBackHandlerKt helper according to
 * kind.
 */
package androidx.activity.compose;

import androidx.activity.compose.internal.BackHandlerCompat;

import unnamed.EffectBlock;
import unnamed.ps1;
import unnamed.zr1;

public final class d implements zr1 {
    public final EffectBlock block;
    public final BackHandlerCompat compat;
    public final boolean enabled;
    // 0 selects the plain back handler, anything else the predictive one.
    public final int kind;

    public d(BackHandlerCompat backHandlerCompat, boolean enabled, EffectBlock block, int kind) {
        this.kind = kind;
        this.compat = backHandlerCompat;
        this.enabled = enabled;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean enabled = this.enabled;
        EffectBlock block = this.block;
        BackHandlerCompat backHandlerCompat = this.compat;
        // Both handler and block are cast per branch: kind 0 expects a ComposeBackHandler with a
        // zr1 block, and other kinds a ComposePredictiveBackHandler with a ps1 block.
        switch (kind) {
            case 0:
                return BackHandlerKt.c((ComposeBackHandler) backHandlerCompat, enabled, (zr1) block);
            default:
                return PredictiveBackHandlerKt.e((ComposePredictiveBackHandler) backHandlerCompat, enabled, (ps1) block);
        }
    }
}
