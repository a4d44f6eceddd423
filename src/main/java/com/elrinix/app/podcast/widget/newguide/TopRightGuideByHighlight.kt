package com.elrinix.app.podcast.widget.newguide

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.app.hubert.guide.model.RelativeGuide.MarginInfo
import com.app.hubert.guide.model.RelativeGuide
import com.app.hubert.guide.model.HighlightView

class TopRightGuideByHighlight(layout: Int, gravity: Int, padding: Int) : RelativeGuide(
    layout, gravity, padding
) {

    override fun offsetMargin(
        marginInfo: MarginInfo?, viewGroup: ViewGroup?, view: View?
    ) {
        // Throws if highLight is not a HighlightView. Only TOP gravity changes marginInfo.
        val rectF = (highLight as HighlightView).getRectF(viewGroup)
        if (gravity == Gravity.TOP) {
            marginInfo?.gravity = Gravity.START or Gravity.BOTTOM
            // For example, height 1920, top 1500 and padding 20 give 440.
            marginInfo?.bottomMargin = ((viewGroup?.height ?: 0) - rectF.top + padding).toInt()
            marginInfo?.rightMargin = 0
            // Uses the highlight's right edge and adds no padding.
            marginInfo?.leftMargin = rectF.right.toInt()
        }
    }
}
