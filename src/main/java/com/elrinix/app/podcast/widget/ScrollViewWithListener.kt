/*
 * Forwards each scroll-position change to an optional listener, after ScrollView has handled it.
 */
package com.elrinix.app.podcast.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ScrollViewWithListener @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface ScrollListener {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
    }

    /**
     * Holds one listener; assigning replaces the previous one, and null stops callbacks.
     */
    var listener: ScrollListener? = null


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.onScroll(l, t, oldl, oldt)
    }
}
