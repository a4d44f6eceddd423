/*
 * Places a guide layout below a highlighted view and to its right, both gaps set by padding.
 */
package com.elrinix.app.podcast.widget.newguide

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.model.RelativeGuide.MarginInfo
import com.app.hubert.guide.model.RelativeGuide
import com.app.hubert.guide.model.HighlightView

class BottomRightGuideByHighlight(layout: Int, gravity: Int, padding: Int) :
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
            marginInfo?.gravity = Gravity.START or Gravity.TOP
            // Bottom 300 and padding 20 give a top margin of 320.
            marginInfo?.topMargin = (rectF.bottom + padding).toInt()
            marginInfo?.rightMargin = 0
            // Right 400 and padding 20 give 420, so the guide starts 20 past the highlight's right
            // edge.
            marginInfo?.leftMargin = (rectF.right + padding).toInt()
        }
    }

}
