package com.elrinix.app.podcast.ui.player.bookmark

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Bookmark
import unnamed.AppUtils2

/** An episode's bookmarks (title, start time) for the bookmark list; a long press on a row opens its menu. */
class BookmarkListAdapter(@Suppress("UNUSED_PARAMETER") fragment: Fragment) :
    BaseQuickAdapter<Bookmark, BaseViewHolder>(R.layout.bookmark_list_item) {

    override fun convert(helper: BaseViewHolder, item: Bookmark) {
        helper.setText(R.id.tvBookmarkTitle, item.title)
        // startTs is in milliseconds, shown as whole seconds.
        helper.setText(R.id.tvBookmarkTime, AppUtils2.formatDuration(item.startTs / 1000))
        helper.addOnLongClickListener(R.id.tvBookmarkTitle)
    }

    fun setList(list: List<Bookmark>?) = setNewData(list)
}
