/*
 * Runs a batch screen for the episodes of one podcast, which is chosen by the podcast_id and
 * podcast_id_tag extras; if either extra is missing, the screen shows a toast and closes. onCreate
 * looks up each required child view by hand and reports the first one that is missing. When all
 * are present, it builds the shared binding, points an edit adapter at the view model's episode
 * list and wires the four buttons. It also observes the episodes, loading and error LiveData and
 * starts a collector. updateTitle reflects how many episodes are checked, and clearSelection
 * resets them all.
 */
package com.elrinix.app.podcast.ui.podcast.page

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.EpisodeAdapterNode
import com.elrinix.app.podcast.widget.TitleBar

import unnamed.AddBookmarkBinding
import unnamed.BaseActivity
import unnamed.BatchEpisodesCollector
import unnamed.BatchObserverCallback
import unnamed.BatchClickListener
import unnamed.MultiRoleHandler
import unnamed.TaskUtils
import unnamed.EpisodeEditAdapter
import unnamed.EpisodeListViewModel
import unnamed.ErrorReporter
import unnamed.FragmentFactoryProvider2
import unnamed.TaskRunnable
import unnamed.LiveDataObserver2
import unnamed.AppUtils2
import unnamed.ViewModelSupplier

class BatchOperateEpisodesActivity : BaseActivity() {
    lateinit var binding: AddBookmarkBinding
    /**
     * Created in init and resolved on the first read of viewModel. The three producers fill the
     * store, factory and extras slots of ViewModelLazy, in that order.
     */
    val viewModelLazy: ViewModelLazy<EpisodeListViewModel>
    lateinit var adapter: EpisodeEditAdapter

    /**
     * Both ids come from the launching intent, and onCreate finishes the screen when either one is
     * empty.
     */
    lateinit var mPdcId: String
    lateinit var mPdcIdTag: String

    val viewModel: EpisodeListViewModel
        get() = viewModelLazy.value

    fun clearSelection() {
        // Unticks every node in place. If there is no list yet, only the redraw and the title
        // update run.
        val list: List<EpisodeAdapterNode>? = viewModel.episodesLive.value
        if (list != null) {
            for (epiAdapterNode in list) {
                epiAdapterNode.checked = false
            }
        }
        adapter.notifyDataSetChanged()
        updateTitle()
    }

    init {
        val lw1 = FragmentFactoryProvider2(this)
        @Suppress("UNCHECKED_CAST")
        viewModelLazy =
            ViewModelLazy(
                EpisodeListViewModel::class,
                ViewModelSupplier(this, 0) as () -> ViewModelStore,
                lw1 as () -> ViewModelProvider.Factory,
                ViewModelSupplier(this, 1) as () -> CreationExtras
            )
    }

    fun updateTitle() {
        val checkedCount = viewModel.countChecked()
        // Compares the checked count with the list size: 3 of 5 checked shows select all, while 5
        // of 5 shows deselect all. An empty list (0 of 0) also shows deselect all. The !! throws
        // if the list value is null.
        if (checkedCount < viewModel.episodesLive.value!!.size) {
            (binding.params as TextView).setText(R.string.select_all)
        } else {
            (binding.params as TextView).setText(R.string.deselect_all)
        }
        // With 3 checked, the title becomes the selected-count string for 3; with none checked, it
        // goes back to the batch-manage title.
        if (checkedCount > 0) {
            titleBar.setTitle(getString(R.string.selected_item_holder, checkedCount))
        } else {
            titleBar.setTitle(R.string.batch_manage)
        }
    }

    override fun finish() {
        // Every finish reports result 1002 with episode_list_is_dirty set to false.
        setResult(1002, Intent().putExtra("episode_list_is_dirty", false))
        super.finish()

        AppUtils2.overrideExitTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, so the check below catches both absent and empty
        // ids.
        mPdcId = intent.getStringExtra("podcast_id").orEmpty()
        mPdcIdTag = intent.getStringExtra("podcast_id_tag").orEmpty()
        intent.getBooleanExtra("episode_order_desc", true)
        if (TextUtils.isEmpty(mPdcId) || TextUtils.isEmpty(mPdcIdTag)) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param))
            // finish only schedules the close; it is the else branch that keeps the layout from
            // being built.
            finish()
        } else {
            val view = layoutInflater.inflate(R.layout.activity_bacth_download, null, false)
            val layout = view as LinearLayout
            // Tracks which required child view is being looked up, for the error message
            var missingId = R.id.rv_episodes_to_download
            // Each lookup sets missingId first, so when one fails, the report names the first view
            // that is missing.
            val episodesView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_episodes_to_download)
            if (episodesView != null) {
                missingId = R.id.tv_checkall
                val checkAllView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_checkall)
                if (checkAllView != null) {
                    missingId = R.id.tv_download
                    val downloadView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_download)
                    if (downloadView != null) {
                        missingId = R.id.tv_markasplayed
                        val markAsPlayedView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_markasplayed)
                        if (markAsPlayedView != null) {
                            missingId = R.id.tv_playlist
                            val playlistView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_playlist)
                            if (playlistView != null) {
                                // Role 4 of the shared binding: the list in rootView, the layout in
                                // auxView, select-all in params, download/mark played/playlist in
                                // extra/secondary/holder.
                                binding = AddBookmarkBinding(
                                    episodesView,
                                    markAsPlayedView,
                                    playlistView,
                                    layout,
                                    downloadView,
                                    checkAllView,
                                    4
                                )
                                addContentView(layout)
                                titleBar.setDisplay(5)
                                titleBar.init(R.drawable.back_btn_bg, 0, R.string.batch_manage)
                                titleBar.setListener(
                                    com.elrinix.app.podcast.widget.TitleBar.simpleListener(
                                        this@BatchOperateEpisodesActivity
                                    )
                                )
                                val itemCallback = MultiRoleHandler(this, 10)
                                // The list value must be non-null at this point, and the adapter
                                // is built over that list.
                                val list = viewModel.episodesLive.value!!
                                adapter = EpisodeEditAdapter(this@BatchOperateEpisodesActivity, list, itemCallback)
                                (binding.rootView as RecyclerView).layoutManager =
                                    LinearLayoutManager(this, 1, false)
                                (binding.rootView as RecyclerView).setHasFixedSize(true)
                                (binding.rootView as RecyclerView).adapter = adapter
                                (binding.params as TextView).setOnClickListener(
                                    BatchClickListener(this, 0)
                                )
                                (binding.extra as TextView).setOnClickListener(
                                    BatchClickListener(this, 1)
                                )
                                (binding.secondary as TextView).setOnClickListener(
                                    BatchClickListener(this, 2)
                                )
                                (binding.holder as TextView).setOnClickListener(BatchClickListener(this, 3))
                                val episodesLive = viewModel.episodesLive
                                val episodesCallback = BatchObserverCallback(this, 0)
                                // The observers are tied to this activity's lifecycle, so they
                                // stop when it does.
                                episodesLive.observe(this, LiveDataObserver2(episodesCallback, 6))

                                // The collector runs on lifecycleScope, so it is cancelled when
                                // the activity is destroyed.
                                lifecycleScope.launch { BatchEpisodesCollector(this@BatchOperateEpisodesActivity).collect() }

                                val isLoadingLive = viewModel.isLoadingLive
                                val loadingCallback = BatchObserverCallback(this, 1)
                                isLoadingLive.observe(this, LiveDataObserver2(loadingCallback, 6))
                                val errorLiveData = viewModel.errorLiveData
                                val singleCallback = BatchObserverCallback(this, 2)
                                errorLiveData.observe(this, LiveDataObserver2(singleCallback, 6))

                                (binding.auxView as LinearLayout).post(TaskRunnable(this, 9))
                                // Returning here skips the error report below.
                                return
                            }
                        }
                    }
                }
            }
            // This line runs only when a required view is missing, and in that case no content
            // view is added.
            ErrorReporter.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }
}
