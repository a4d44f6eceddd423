/*
 * One-argument callback that casts its argument to zr1 and returns the result of
 * ReportDrawnComposition.a on it.
 */
package androidx.activity.compose;

import unnamed.bs1;
import unnamed.zr1;

public final class g implements bs1 {
    @Override
    public final Object invoke(Object callback) {
        return ReportDrawnComposition.a((zr1) callback);
    }
}
