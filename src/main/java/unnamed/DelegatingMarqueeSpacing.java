/*
 * Implements MarqueeSpacing by passing a fixed spacing value, along with the density and the
 * content and container widths, to one of two static helpers chosen by the type code.
 */
package unnamed;

import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.ui.unit.Density;

public final class DelegatingMarqueeSpacing implements MarqueeSpacing {
    public final int type;
    public final float spacing;

    public DelegatingMarqueeSpacing(final float spacing, final int type) {
        this.type = type;
        this.spacing = spacing;
    }

    @Override  // androidx.compose.foundation.MarqueeSpacing
    public final int calculateSpacing(final Density density, final int contentWidth, final int containerWidth) {
        // Only type 0 goes to BasicMarqueeKt.a; every other value, not just 1, falls through to
        // MarqueeSpacing.Companion.a.
        switch(this.type) {
            case 0: {
                return BasicMarqueeKt.a(this.spacing, density, contentWidth, containerWidth);
            }
            default: {
                return MarqueeSpacing.Companion.a(this.spacing, density, contentWidth, containerWidth);
            }
        }
    }
}
