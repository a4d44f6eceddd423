// Stand-in for NewbieGuide's model.HighLight: an area of the screen a guide page leaves uncovered.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {
    /** The area in the coordinates of the guide's parent view. */
    RectF getRectF(View target);
}
