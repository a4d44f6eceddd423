/*
 * Binds each row from a list of strings: the first string goes into the name text and the second
 * into the point text, when the layout has those views.
 */
package com.elrinix.app.podcast.ui.customized

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R

class LikeValueItemsAdapter(layoutResId: Int) : BaseQuickAdapter<List<String>, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: List<String>?) {
        helper.getView<TextView?>(R.id.tv_name)?.let {
            it.text = item?.get(0)
        }
        helper.getView<TextView?>(R.id.tv_point)?.let {
            it.text = item?.get(1)
        }
    }
}
