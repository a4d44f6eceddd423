/*
 * Wraps a receiver and an effect block as one no-argument callback whose invoke() passes the pair
 * to a static helper picked by kind.
 */
package androidx.activity.compose;

import unnamed.BooleanHolder;
import unnamed.EffectBlock;
import unnamed.ps1;
import unnamed.zr1;

public final class a implements zr1 {
    public final EffectBlock block;
    // Selects which handler call invoke() performs.
    public final int kind;
    public final Object receiver;

    public a(Object receiver, EffectBlock block, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        EffectBlock block = this.block;
        Object receiver = this.receiver;
        // Kinds other than 0 and 1 take the default branch; the casts happen only here, so
        // mismatched types fail on invoke, not at construction.
        switch (kind) {
            case 0:
                return BackHandlerKt.f((ComposeBackHandler) receiver, (zr1) block);
            case 1:
                return PredictiveBackHandlerKt.a((ComposePredictiveBackHandler) receiver, (ps1) block);
            default:
                return ReportDrawnComposition.b((BooleanHolder) receiver, (zr1) block);
        }
    }
}
