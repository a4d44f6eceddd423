/*
 * Places a guide layout below a highlighted view, with the guide's right edge near the highlight's
 * left edge.
 */
package com.elrinix.app.podcast.widget.newguide

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.model.RelativeGuide.MarginInfo
import com.app.hubert.guide.model.RelativeGuide
import com.app.hubert.guide.model.HighlightView

class BottomLeftGuideByHighlight(layout: Int, gravity: Int, padding: Int) :
        RelativeGuide(layout, gravity, padding) {

    override fun offsetMargin(
            marginInfo: MarginInfo?,
            viewGroup: ViewGroup?,
            view: View?
    ) {
        // Throws if highLight is not a HighlightView. Only BOTTOM gravity changes marginInfo. Other values
        // leave it as passed.
        val rectF = (highLight as HighlightView).getRectF(viewGroup)
        if (gravity == Gravity.BOTTOM) {
            marginInfo?.gravity = Gravity.END or Gravity.TOP
            marginInfo?.topMargin = (rectF.bottom + padding).toInt()
            // Measured from the parent's right side: width 1080, left 600 and padding 20 give 460,
            // so the guide ends at x 620; a null parent counts as width 0.
            marginInfo?.rightMargin = ((viewGroup?.width ?: 0) - rectF.left - padding).toInt()
            marginInfo?.leftMargin = 0
        }
    }

}
