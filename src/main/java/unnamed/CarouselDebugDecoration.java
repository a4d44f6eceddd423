/*
 * Draws over a RecyclerView one line per entry in keylines, using the paint set up in the
 * constructor. The carousel layout manager decides each line's orientation: its k() result selects
 * a vertical line at x 0 or a horizontal line at y 0, with the endpoints taken from b.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.elrinix.app.podcast.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {

    public final Paint paint;

    /**
     * An unmodifiable view over a new empty ArrayList, so nothing can be added through this
     * reference.
     */
    public final List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        // The stroke width from the dimension resource replaces the 5.0f set in the constructor on
        // every draw pass.
        float dimension = recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        Paint paint = this.paint;
        paint.setStrokeWidth(dimension);
        for (KeylineMarker keyline : (List<KeylineMarker>) this.keylines) {
            keyline.getClass();
            // blendARGB with a ratio of 0.0f returns its first color unchanged, so every line gets
            // the same color the constructor already set.
            paint.setColor(ColorUtils.blendARGB(-65281, -16776961, 0.0f));
            // The RecyclerView must use a CarouselLayoutManager, or each of these casts throws
            // ClassCastException. When k() is true the line runs from b.e() to b.a() along x 0;
            // otherwise it runs from b.b() to b.c() along y 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).k()) {
                float start = ((CarouselLayoutManager) recyclerView.getLayoutManager()).b.e();
                float end = ((CarouselLayoutManager) recyclerView.getLayoutManager()).b.a();
                canvas.drawLine(0.0f, start, 0.0f, end, paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).b.b(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).b.c(), 0.0f, paint);
            }
        }
    }
}
