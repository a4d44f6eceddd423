/*
 * A Function2 that takes a Composer and an Integer and forwards them, with the stored content and
 * flags, to ReportDrawnKt.c when mode is 0 or to ReportDrawnKt.g for any other mode.
 */
package unnamed;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReportDrawnLambda implements Function2 {
    public final int mode;
    public final Function1 content;
    public final int flags;

    /**
     * The parameter order is flags, mode, content, which differs from the field order.
     */
    public ReportDrawnLambda(int flags, int mode, Function1 content) {
        this.mode = mode;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int intValue = ((Integer) object2).intValue();
        switch (this.mode) {
            case 0:
                return ReportDrawnKt.c(this.content, this.flags, composer, intValue);
            default:
                return ReportDrawnKt.g(this.content, this.flags, composer, intValue);
        }
    }
}
