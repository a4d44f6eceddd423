package com.elrinix.app.podcast.widget.newguide

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import unnamed.b34
import unnamed.c34
import unnamed.uz1

class BottomRightGuideByHighlight(layout: Int, gravity: Int, padding: Int) :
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
            marginInfo?.e = Gravity.START or Gravity.BOTTOM
            marginInfo?.b = (rectF.bottom + padding).toInt()
            marginInfo?.c = 0
            // Highlight right plus padding. For example, right 400 and padding 20 give 420. b
            // likewise turns bottom 600 into 620.
            marginInfo?.a = (rectF.right + padding).toInt()
        }
    }

}
