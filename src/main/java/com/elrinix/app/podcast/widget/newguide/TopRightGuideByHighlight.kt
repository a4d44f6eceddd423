package com.elrinix.app.podcast.widget.newguide

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import unnamed.b34
import unnamed.c34
import unnamed.uz1

class TopRightGuideByHighlight(layout: Int, gravity: Int, padding: Int) : c34(
    layout, gravity, padding
) {

    override fun offsetMargin(
        marginInfo: b34?, viewGroup: ViewGroup?, view: View?
    ) {
        // Throws if highLight is not a uz1. Only TOP gravity changes marginInfo.
        val rectF = (highLight as uz1).a(viewGroup)
        if (gravity == Gravity.TOP) {
            marginInfo?.e = Gravity.START or Gravity.BOTTOM
            // For example, height 1920, top 1500 and padding 20 give 440.
            marginInfo?.d = ((viewGroup?.height ?: 0) - rectF.top + padding).toInt()
            marginInfo?.c = 0
            // Uses the view's own right edge, not the highlight, and adds no padding. A null view
            // gives 0.
            marginInfo?.a = view?.right ?: 0
        }
    }
}
