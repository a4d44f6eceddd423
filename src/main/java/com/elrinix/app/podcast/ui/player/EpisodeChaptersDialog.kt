/*
 * The code shows the current episode's chapters in a bottom sheet. The adapter reads the dialog's
 * own chapters list, and each value from MediaPlaybackManager.bufferLiveData replaces that list's
 * contents before the adapter is notified. The observer is tied to the view lifecycle, so updates
 * stop when the sheet's view is destroyed.
 */
package com.elrinix.app.podcast.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.ChapterItem
import com.elrinix.app.podcast.model.EpisodeChapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.AppUtils2
import unnamed.MediaPlaybackManager
import unnamed.TaggedUiCallback

/**
 * The playing episode's chapters, from the session's chapter event; a tap seeks to the chapter's
 * start and closes the sheet.
 */
class EpisodeChaptersDialog : BottomSheetDialogFragment() {
    /**
     * The adapter is built on this same list, so clearing it or adding to it changes what the rows
     * show.
     */
    @JvmField
    val chapters = ArrayList<ChapterItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_episode_chapters, container, false)
        val adapter = ChaptersAdapter()
        val list = view.findViewById<RecyclerView>(R.id.rv_chapters)!!
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setOnItemClickListener(TaggedUiCallback(this, 21))
        // A null value leaves the list empty, so the sheet shows no rows.
        MediaPlaybackManager.bufferLiveData.observe(viewLifecycleOwner) { value ->
            chapters.clear()
            (value as EpisodeChapter?)?.let { chapters.addAll(it.chapters) }
            adapter.notifyDataSetChanged()
        }
        return view
    }

    inner class ChaptersAdapter : BaseQuickAdapter<ChapterItem, BaseViewHolder>(R.layout.episode_chapter_item, chapters) {
        override fun convert(helper: BaseViewHolder, item: ChapterItem) {
            helper.setText(R.id.tv_chapter_title, item.title)
            // startTs is in milliseconds and is converted to whole seconds, so 125000 becomes 125.
            helper.setText(R.id.tv_chapter_time, AppUtils2.formatDurationMinSec(item.startTs / 1000L))
        }
    }
}
