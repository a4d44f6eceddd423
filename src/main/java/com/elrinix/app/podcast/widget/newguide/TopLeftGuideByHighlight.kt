package com.elrinix.app.podcast.widget.newguide

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import unnamed.b34
import unnamed.c34
import unnamed.uz1

class TopLeftGuideByHighlight(layout: Int, gravity: Int, padding: Int) : c34(
    layout, gravity, padding
) {

    override fun offsetMargin(
        marginInfo: b34?, viewGroup: ViewGroup?, view: View?
    ) {
        // Throws if highLight is not a uz1. Only TOP gravity changes marginInfo.
        val rectF = (highLight as uz1).a(viewGroup)
        if (gravity == Gravity.TOP) {
            marginInfo?.e = Gravity.END or Gravity.BOTTOM
            // Padding is added here but subtracted for c. For example, height 1920, top 1500 and
            // padding 20 give 440.
            marginInfo?.d = ((viewGroup?.height ?: 0) - rectF.top + padding).toInt()
            marginInfo?.c = ((viewGroup?.width ?: 0) - rectF.left - padding).toInt()
            marginInfo?.a = 0
        }
    }
}
