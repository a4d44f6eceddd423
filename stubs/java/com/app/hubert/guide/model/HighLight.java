// Stand-in for NewbieGuide's model.HighLight: an area of the screen a guide page leaves uncovered.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {
    /** The outline of a highlight; this stand-in leaves every shape's bounds uncovered. */
    enum Shape { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }

    /** The area in the coordinates of the guide's parent view. */
    RectF getRectF(View target);
}
