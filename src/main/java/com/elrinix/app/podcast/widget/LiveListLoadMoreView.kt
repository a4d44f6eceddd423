/*
 * Points the adapter library's load-more footer at the loading, failed and finished views in
 * item_load_more_layout. getLayout separately inflates a copy of that layout and returns just its
 * loading view.
 */
package com.elrinix.app.podcast.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.loadmore.LoadMoreView
import com.elrinix.app.podcast.R

class LiveListLoadMoreView:LoadMoreView() {

    override fun getLayoutId(): Int {
        return R.layout.item_load_more_layout
    }

    override fun getLoadingViewId(): Int {
        return R.id.load_more_loading_view
    }

    override fun getLoadFailViewId(): Int {
        return R.id.load_more_load_fail_view
    }

    override fun getLoadEndViewId(): Int {
        return R.id.load_more_load_end_view
    }

    /**
     * Each call inflates a new copy with no parent, so the root's layout params are dropped. The
     * cast throws if the loading view is not a LinearLayout.
     */
    fun getLayout(context:Context):LinearLayout{
        val view = LayoutInflater.from(context).inflate(layoutId, null)
        return  view.findViewById<View>(R.id.load_more_loading_view) as LinearLayout
    }
}
