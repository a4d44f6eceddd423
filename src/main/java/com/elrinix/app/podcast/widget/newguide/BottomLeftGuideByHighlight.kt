package com.elrinix.app.podcast.widget.newguide

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import unnamed.b34
import unnamed.c34
import unnamed.uz1

class BottomLeftGuideByHighlight(layout: Int, gravity: Int, padding: Int) :
        c34(layout, gravity, padding) {

    override fun offsetMargin(
            marginInfo: b34?,
            viewGroup: ViewGroup?,
            view: View?
    ) {
        // Throws if highLight is not a uz1. Only BOTTOM gravity changes marginInfo. Other values
        // leave it as passed.
        val rectF = (highLight as uz1).a(viewGroup)
        if (gravity == Gravity.BOTTOM) {
            marginInfo?.e = Gravity.END or Gravity.TOP
            marginInfo?.b = (rectF.bottom + padding).toInt()
            // Parent width minus highlight left, less padding. For example, width 1080, left 300
            // and padding 20 give 760.
            marginInfo?.c = ((viewGroup?.width ?: 0) - rectF.left - padding).toInt()
            marginInfo?.a = 0
        }
    }

}
