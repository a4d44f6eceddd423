/*
 * Shows downloaded podcasts as a three-column grid fed by the activity-scoped CountViewModel, and
 * switches between the grid and an empty-state layout through updateEmptyState. The binding is
 * inflated and the fragment joins the EventBus in onCreateView; the bus registration and the
 * LiveData observers last only as long as the view. The list is reloaded on every onResume, and
 * again when a download finishes while the fragment is resumed. Context menu picks in group 0 open
 * a delete confirmation that carries the selected item.
 */
package com.elrinix.app.podcast.ui.downloads

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppUtils2
import unnamed.BaseFragment
import unnamed.ClickHandler
import unnamed.CountViewModel
import unnamed.DataObserverLambda
import unnamed.DeleteConfirmListener
import unnamed.DownloadProgressEvent
import unnamed.DownloadedPdcBinding
import unnamed.GridSpacingDecoration
import unnamed.LazyValue
import unnamed.ObserverWrapper
import unnamed.Logger4
import unnamed.PreferenceHelper
import unnamed.SwitchFunction
import unnamed.TaggedUiCallback
import org.greenrobot.eventbus.EventBus

class DownloadedPdcFragment : BaseFragment() {
    /**
     * Needs mBinding, so it can only be called after onCreateView has inflated the view. When
     * empty is true the grid is hidden and the empty layout is shown; otherwise the reverse
     * happens.
     */
    fun updateEmptyState(empty: Boolean) {
        if (empty) {
            PreferenceHelper.showView(mBinding.emptyLayout.container as ConstraintLayout)
            mBinding.recyclerView.setVisibility(View.GONE)
        } else {
            PreferenceHelper.hideView(mBinding.emptyLayout.container as ConstraintLayout)
            mBinding.recyclerView.setVisibility(View.VISIBLE)
        }
    }

    lateinit var mBinding: DownloadedPdcBinding

    /**
     * activityViewModels returns the instance held by the host activity, so this is the same
     * CountViewModel that EpisodeDownloadsActivity gets from viewModels().
     */
    private val viewModel: CountViewModel by activityViewModels()

    val lazyValue: LazyValue<*> = LazyValue<Any>(SwitchFunction(this, 22))

    lateinit var mAdapter: DownloadedPdcAdapter
    private val spanCount = 3
    private val spacingDecoration: GridSpacingDecoration = GridSpacingDecoration(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.actionButton.setOnClickListener(ClickHandler(this, 14))

        val columnMargin: Int = AppUtils2.dpToPx(context, 5)
        val rowMargin: Int = AppUtils2.dpToPx(context, 15)
        val screenWidth: Int = AppUtils2.getScreenWidth(context)
        mAdapter = DownloadedPdcAdapter(requireContext())

        mBinding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.addItemDecoration(spacingDecoration)

        mAdapter.setOnItemClickListener(TaggedUiCallback(this, 20))

        PreferenceHelper.setupEmptyView(
            mBinding.emptyLayout,
            R.string.empty_text_no_downloaded_episodes,
            R.string.empty_text_no_downloaded_episodes_des
        )

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and never touch a dead binding.
        viewModel.getDownloadedPodcastList()
            .observe(getViewLifecycleOwner(), ObserverWrapper(DataObserverLambda(this, 0), 17))

        viewModel.getRemoveModeData()
            .observe(getViewLifecycleOwner(), ObserverWrapper(DataObserverLambda(this, 1), 17))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DownloadedPdcBinding.inflate(inflater, container)
        // Registered here and unregistered in onDestroyView, so events arrive only while a view
        // exists.
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshDownloadedPodcasts()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadProgressEvent) {
        // The isResumed check leaves a paused fragment alone. Its next onResume reloads the list
        // anyway, so no finished download is missed.
        if (event.state == HttpHandler.State.SUCCESS.value() && isResumed()) {
            viewModel.refreshDownloadedPodcasts()
        }
    }

    override fun onCreateContextMenu(
        menu: ContextMenu, v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        Logger4.d("=========onCreateContextMenu1111============")

        super.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Context item selections are offered to the activity's fragments. This fragment handles
        // group 0 and returns true to consume the selection; other groups go to the default
        // handling.
        if (item.getGroupId() == 0) {
            Logger4.d("has selected one pdc: item id = " + item.getItemId())
            AppUtils2.showConfirmDialog(
                requireActivity(), getString(R.string.delete),
                getString(R.string.delete_downloads_confirm),
                DeleteConfirmListener(0, this, item)
            )
            return true
        }


        return super.onContextItemSelected(item)
    }
}
