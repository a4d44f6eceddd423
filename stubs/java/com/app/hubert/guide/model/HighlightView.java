// Stand-in for NewbieGuide's model.HighlightView: the highlight around one view (its bounds, padded).
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighlightView implements HighLight {
    private final View view;
    private final int padding;

    public HighlightView(View view, int padding) {
        this.view = view;
        this.padding = padding;
    }

    /** The view's bounds relative to target (the guide's parent), grown by the padding. */
    @Override
    public RectF getRectF(View target) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        if (target != null) target.getLocationInWindow(origin);
        float left = at[0] - origin[0], top = at[1] - origin[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
