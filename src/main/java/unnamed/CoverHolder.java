package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * A square cover in a container: UiTask kind 7 sizes the cover to a quarter of the container's
 * height once it is laid out, then shows it.
 */
public final class CoverHolder {
    public final View container;
    public final ImageView coverView;

    public CoverHolder(View container, ImageView coverView) {
        this.container = container;
        this.coverView = coverView;
    }
}
