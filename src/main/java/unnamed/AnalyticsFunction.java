/*
 * Guava Function whose behavior is picked by kind: 0 passes a Cue to CueGroup.a and returns the
 * result, and any other value builds a DefaultAnalyticsCollector from a Clock.
 */
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.common.base.Function;

public final class AnalyticsFunction implements Function {
    public final int kind;

    public AnalyticsFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        // The input object must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CueGroup.a((Cue) obj);
            default:
                return new DefaultAnalyticsCollector((Clock) obj);
        }
    }
}
