/*
 * Shows one page of intro and outro music in a RecyclerView, reading from a view model kept in the
 * hosting activity's store, so both pages and the activity share one instance and its data.
 * onViewCreated reads the page index from the arguments and builds an adapter whose rows depend on
 * playingId and on each item's downloadState. It then observes three LiveData of the shared view
 * model and registers for download reports on EventBus. Each report redraws only the row at the
 * index the view model returns for that music id. Registration stays paired with onDestroyView.
 */
package com.elrinix.app.podcast.ui.introoutros

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.IntroOutroMusic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BackgroundMusicViewModel
import unnamed.IntroOutroAction
import unnamed.IntroOutroViewModelFactoryProvider
import unnamed.ListenerDispatcher
import unnamed.ProgressReport

/**
 * One list of SelectIntroOutroActivity (musicType: 0 all, 1 downloaded), sharing the activity's
 * view model. Rows: play/stop, download (then add, or un-add).
 */
class IntroOutroListFragment : Fragment() {

    /**
     * Kept so the EventBus handler can redraw a single row; null until onViewCreated has run.
     */
    @JvmField var adapter: BaseQuickAdapter<IntroOutroMusic, BaseViewHolder>? = null
    /**
     * convert compares each row's id with this value to pick the pause icon; while it is null,
     * every row shows the play icon.
     */
    @JvmField var playingId: String? = null
    /**
     * Used both as the index into viewModel.musicLists and as the list argument of indexOfMusicId,
     * so it must be read from the arguments before either is used.
     */
    @JvmField var musicType = 0

    /**
     * Uses the activity's viewModelStore, so ViewModelProvider returns the instance already stored
     * there; the factory given here is only used if this fragment asks first. Touching it before
     * the fragment is attached fails in requireActivity.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: BackgroundMusicViewModel by ViewModelLazy(
        BackgroundMusicViewModel::class,
        { requireActivity().viewModelStore },
        IntroOutroViewModelFactoryProvider(this) as () -> ViewModelProvider.Factory,
        { requireActivity().defaultViewModelCreationExtras }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bg_music_list_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to page 0, which is what a fragment not built by newInstance
        // would get.
        musicType = arguments?.getInt(ARG_MUSIC_TYPE) ?: 0
        val rv = view.requireViewById<RecyclerView>(R.id.rv_bg_music_list)
        rv.layoutManager = LinearLayoutManager(requireContext())
        val listAdapter = object : BaseQuickAdapter<IntroOutroMusic, BaseViewHolder>(R.layout.bg_music_item_layout) {
            override fun convert(helper: BaseViewHolder, music: IntroOutroMusic?) {
                helper.getView<TextView>(R.id.tv_title)?.text = music?.name
                helper.getView<TextView>(R.id.tv_duration)?.text = music?.duration
                // Example: if playingId is "m7" and this row's id is "m7", the row gets the pause
                // icon and every other row gets play.
                helper.getView<ImageView>(R.id.iv_pause_play)?.setImageResource(
                    if (music != null && music.id == playingId) R.mipmap.my_draft_pause_icon else R.mipmap.my_draft_play_icon)
                // A null music or any state other than 2 or 3 gets the download icon.
                helper.getView<ImageView>(R.id.iv_download_btn)?.setImageResource(
                    when (music?.downloadState) {
                        2 -> R.mipmap.bgmusic_add
                        3 -> R.mipmap.bgmusic_selected
                        else -> R.drawable.download_icon_bg
                    })
                // Without this, the child click listener set below never receives taps on these
                // two views.
                helper.addOnClickListener(R.id.iv_pause_play, R.id.iv_download_btn)
            }
        }
        listAdapter.setOnItemChildClickListener(ListenerDispatcher(this, 23))
        rv.adapter = listAdapter
        adapter = listAdapter

        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even though the fragment itself may live on in the pager.
        viewModel.musicLists[musicType].observe(viewLifecycleOwner, Observer<Any?> { IntroOutroAction(this, 0).invoke(it) })
        viewModel.playingId.observe(viewLifecycleOwner, Observer<Any?> { IntroOutroAction(this, 1).invoke(it) })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer<Any?> { IntroOutroAction(this, 2).invoke(it) })
        // Registered only after the adapter field is set, so a report that arrives straight away
        // finds something to redraw.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // Unregistering here rather than in onDestroy pairs with the register in onViewCreated. A
        // view recreated for the same fragment therefore does not register twice, which EventBus
        // rejects.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * A download's progress or end: the row of that music is redrawn with its new state. The row's music is the
     * downloader's own (the view model hands it over), which it updates; a report comes later and may be older.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadingEvent(report: ProgressReport) {
        val index = viewModel.indexOfMusicId(musicType, report.musicId)
        // A negative index means the music is not in this page's list, so there is no row to
        // redraw.
        if (index < 0) return
        // Reruns convert for that position only, which re-reads the item's downloadState and picks
        // its icon again.
        adapter?.notifyItemChanged(index)
    }

    companion object {
        const val ARG_MUSIC_TYPE = "music_type"

        @JvmStatic
        fun newInstance(musicType: Int) = IntroOutroListFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MUSIC_TYPE, musicType) }
        }
    }
}
