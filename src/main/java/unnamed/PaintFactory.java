/*
 * Builds a new anti-aliased Paint for a BadgeTextView on each invoke: a fill paint in the view's
 * fill color for mode 0, a stroke paint in its stroke color for any other mode.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.graphics.Paint;

import com.elrinix.app.podcast.commonlib.view.BadgeTextView;

public final class PaintFactory implements Function0 {
    public final int mode;
    public final BadgeTextView view;

    public PaintFactory(BadgeTextView badgeTextView, int i) {
        this.mode = i;
        this.view = badgeTextView;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        BadgeTextView view = this.view;
        switch (i) {
            case 0: {
                int defaultStyle = BadgeTextView.DEFAULT_STYLE;
                // Flag 1 is Paint.ANTI_ALIAS_FLAG; the color is read from the view when invoke
                // runs, not when the factory is built.
                Paint paint = new Paint(1);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(view.fillColor);
                return paint;
            }
            default: {
                int defaultStyle = BadgeTextView.DEFAULT_STYLE;
                Paint paint = new Paint(1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(view.strokeColor);
                return paint;
            }
        }
    }
}
