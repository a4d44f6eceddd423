/*
 * Lists downloaded episodes from a view model shared with the hosting activity. onCreateView
 * inflates the layout and binds its views; onViewCreated sets up the list and registers seven
 * DownloadedFragmentObserver instances, each told by its number which stream it serves, on the
 * playback manager's name and subtitle data and on the view model's remove-mode, episode list,
 * count, target and selected streams. Each onResume asks the view model to refresh the downloads.
 */
package com.elrinix.app.podcast.ui.downloads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrinix.app.podcast.R
import com.lidroid.xutils.db.table.DbModel
import rx.subscriptions.CompositeSubscription
import unnamed.BaseFragment
import unnamed.CountViewModel
import unnamed.DownloadEpisodeAdapter
import unnamed.DownloadedFragmentObserver
import unnamed.MediaPlaybackManager

/**
 * The downloads screen's ungrouped route (route_downloads, the sort orders other than by podcast): every downloaded
 * episode in the chosen order, the count still downloading, remove mode. The screen's view model's streams reach it
 * through DownloadedFragmentObserver (0 the playing episode, 2 remove mode, 3 delete the ticked, 4 select all, 5 the episodes,
 * others the queue size).
 */
class DownloadedFragment : BaseFragment() {
    /**
     * Each lookup uses !!, so a layout missing any of the four ids fails as soon as the view is
     * inflated.
     */
    class Binding(@JvmField val root: View) {
        @JvmField val rvDownloaded: RecyclerView = root.findViewById<RecyclerView>(R.id.rvDownloaded)!!
        @JvmField val emptyView: View = root.findViewById<View>(R.id.emptyView)!!
        @JvmField val downloadingQueueView: View = root.findViewById<View>(R.id.downloadingQueueView)!!
        @JvmField val downloadingQueueText: TextView = root.findViewById<TextView>(R.id.downloadingQueueText)!!
    }

    /**
     * Null before onCreateView; the !! uses below assume the view exists.
     */
    @JvmField var binding: Binding? = null
    @JvmField var adapter: DownloadEpisodeAdapter? = null
    @JvmField val episodes = ArrayList<DbModel>()
    @JvmField var subscriptions: CompositeSubscription? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * remove-mode and selection state.
     */
    private val viewModel: CountViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(inflater.inflate(R.layout.fragment_downlaoded, container, false))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DownloadEpisodeAdapter(requireActivity())
        binding!!.rvDownloaded.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvDownloaded.adapter = adapter
        // Tied to the view's lifecycle, so the observers stop when the view is destroyed and never
        // reach a binding from an earlier view.
        MediaPlaybackManager.nameLiveData.observe(viewLifecycleOwner, DownloadedFragmentObserver(this, 0))
        MediaPlaybackManager.subtitleLiveData.observe(viewLifecycleOwner, DownloadedFragmentObserver(this, 1))
        viewModel.getRemoveModeData().observe(viewLifecycleOwner, DownloadedFragmentObserver(this, 2))
        viewModel.getDownloadedEpisodeList().observe(viewLifecycleOwner, DownloadedFragmentObserver(this, 5))
        viewModel.count.observe(viewLifecycleOwner, DownloadedFragmentObserver(this, 6))
        viewModel.targetIndex.observe(viewLifecycleOwner, DownloadedFragmentObserver(this, 3))
        viewModel.selectedIndex.observe(viewLifecycleOwner, DownloadedFragmentObserver(this, 4))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the list is asked for again each time it comes
        // back.
        viewModel.refreshDownloads()
    }

    override fun onDestroyView() {
        subscriptions?.clear()
        super.onDestroyView()
    }

    fun showEmptyView(show: Boolean) {
        // Exactly one of the empty view and the list is visible.
        binding!!.emptyView.visibility = if (show) View.VISIBLE else View.GONE
        binding!!.rvDownloaded.visibility = if (show) View.GONE else View.VISIBLE
    }
}
