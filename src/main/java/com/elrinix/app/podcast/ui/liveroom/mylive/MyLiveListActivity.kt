/*
 * Shows the channel's live tasks in a paged list, using the channel id passed in the launching
 * intent. onCreate inflates and checks the layout, then sets up the title bar, adapter, empty view
 * and load-more view. It subscribes to the view model's live data before asking it to load tasks.
 * Row taps, child taps and paging go to listener objects that hold this activity, which reach
 * clearSelection, deleteLiveTask and goToDraft. The adapter's selectedPosition and guideShown are
 * state shared with this screen, and on stop the current task list is written out as JSON.
 */
package com.elrinix.app.podcast.ui.liveroom.mylive

import rx.android.schedulers.AndroidSchedulers
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.MyLiveListResult
import com.elrinix.app.podcast.model.MyLiveTask
import com.elrinix.app.podcast.ui.customized.BottomMenuDialog
import com.elrinix.app.podcast.widget.LiveListLoadMoreView

import java.util.ArrayList

import unnamed.BaseActivity
import unnamed.CreateLiveDialogFragment
import unnamed.FragmentViewCallback
import unnamed.Analytics
import unnamed.ConsumerCallback2
import unnamed.DialogActionListener
import unnamed.DialogClickListener6
import unnamed.ErrorReporter
import unnamed.AppUtils5
import unnamed.LazyValue
import unnamed.LiveDataObserver2
import unnamed.LiveMenuProvider
import unnamed.LiveShowErrorHandler
import unnamed.MyLiveViewModel
import unnamed.LiveTaskAction
import unnamed.Logger3
import unnamed.MyLiveListCallback
import unnamed.MyLiveListListener
import unnamed.MyLiveListTitleClickListener
import unnamed.RxJustSource
import rx.Observable
import unnamed.SchedulerProvider
import unnamed.SelectLiveThemeBinding

class MyLiveListActivity : BaseActivity(), FragmentViewCallback {
    /**
     * Created in onCreate once the layout checks pass; the observers, onStop and every later
     * method rely on it.
     */
    lateinit var viewModel: MyLiveViewModel
    lateinit var adapter: MyLiveListAdapter
    /**
     * Read from the channel_id intent extra and may be null, in which case goToDraft only logs.
     */
    @JvmField
    var channelId: String? = null

    /**
     * Bottom menu dialog held by this screen; onPause dismisses it whenever it is set.
     */
    @JvmField
    var subscription: BottomMenuDialog? = null
    /**
     * Task id recorded by goToDraft just before it asks the view model to search for that task.
     */
    @JvmField
    var selectedLiveTaskId: String? = null

    /**
     * Placeholder handed to the adapter, which displays it instead of rows while the list has no
     * data.
     */
    @JvmField
    var emptyView: View? = null

    lateinit var binding: SelectLiveThemeBinding

    /**
     * Four lazily created menu providers, each built with this activity and its own index from 0
     * to 3; the intArrayOf fields below list icon resources in the order given.
     */
    @JvmField
    val recordingMenu =
        LazyValue(LiveMenuProvider(this, 0))
    @JvmField
    val goLiveMenu =
        LazyValue(LiveMenuProvider(this, 1))
    @JvmField
    val enterMenu =
        LazyValue(LiveMenuProvider(this, 2))
    @JvmField
    val draftMenu =
        LazyValue(LiveMenuProvider(this, 3))
    @JvmField
    val recordingMenuIcons = intArrayOf(
        R.mipmap.icon_recording,
        R.mipmap.draft_delete
    )

    @JvmField
    val goLiveMenuIcons = intArrayOf(R.mipmap.icon_go_live, R.mipmap.invite_cohosts_menu_icon,
        R.mipmap.pdc_popmenu_share, R.mipmap.draft_delete)

    @JvmField
    val enterMenuIcons = intArrayOf(R.mipmap.icon_enter)
    @JvmField
    val draftMenuIcons = intArrayOf(R.mipmap.draft_delete)

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelId = intent.getStringExtra("channel_id")

        val logger = Logger3.logger
        logger.tag("MyLiveListActivity")
        logger.d("channel id = $channelId")

        val view = layoutInflater.inflate(R.layout.activity_my_live_list, null, false)
        // The child views are looked up one at a time: the list is searched only once the progress
        // bar is found, so when both are absent the error names the progress bar.
        val progressBar: ProgressBar? = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbLoading)
        val recyclerView: RecyclerView? =
            if (progressBar != null) ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_live_task) else null
        if (progressBar == null || recyclerView == null) {
            // report the first required child view that the layout lacks
            val missingId = if (progressBar == null) R.id.pbLoading else R.id.rv_live_task
            ErrorReporter.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }
        // The layout's root is taken to be a ConstraintLayout; any other root type makes this cast
        // throw.
        val root = view as ConstraintLayout
        binding = SelectLiveThemeBinding(root, progressBar, recyclerView, 2)
        setContentLayout(root)

        viewModel = ViewModelProvider(this).get(MyLiveViewModel::class.java)
        titleBar.setDisplay(7)
        titleBar.init(
            R.drawable.back_btn_bg,
            R.drawable.create_playlist_btn_bg,
            R.string.live_show_title_text
        )
        titleBar.setListener(MyLiveListTitleClickListener(this))

        // List
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = MyLiveListAdapter(R.layout.my_live_task_item_live)
        // -1 means no row is selected, so no schedule row shows its guide until a position is set;
        // the adapter on its own starts at 0.
        adapter.selectedPosition = -1
        // Separate instances of the same listener class receive child clicks (the menu icon and
        // guide container each row registers), row clicks and load-more requests.
        adapter.onItemChildClickListener = MyLiveListListener(this@MyLiveListActivity)
        adapter.onItemClickListener = MyLiveListListener(this@MyLiveListActivity)
        binding.recyclerView.adapter = adapter

        // init empty view
        emptyView =
            LayoutInflater.from(this).inflate(R.layout.no_data_placeholder_layout, null)
        emptyView?.visibility = View.VISIBLE

        emptyView?.findViewById<ImageView>(R.id.empty)
            ?.setImageResource(R.mipmap.emptylive)
        emptyView?.findViewById<TextView>(R.id.hintMessage)
            ?.setText(getString(R.string.no_live_stream))

        adapter.emptyView = emptyView


        // set up load more view
        val loadMoreView = LiveListLoadMoreView()
        adapter.setLoadMoreView(loadMoreView)
        adapter.setOnLoadMoreListener(
            MyLiveListListener(this@MyLiveListActivity),
            binding.recyclerView
        )


        // Every observer is tied to this activity's lifecycle, and each MyLiveListCallback gets a
        // different index.
        viewModel.taskUpdate.observe(
            this,
            LiveDataObserver2(MyLiveListCallback(this@MyLiveListActivity, 0), 13)
        )
        viewModel.taskMessage.observe(this, LiveDataObserver2(MyLiveListCallback(this@MyLiveListActivity, 1), 13))
        viewModel.taskSearchResult.observe(this, LiveDataObserver2(MyLiveListCallback(this@MyLiveListActivity, 2), 13))
        viewModel.liveListResult.observe(this, ConsumerCallback2(this@MyLiveListActivity, 4))

        viewModel.draftLive.observe(this, LiveDataObserver2(MyLiveListCallback(this@MyLiveListActivity, 3), 13))

        // Starts the first load once the observers are in place; onNewIntent repeats it with true
        // instead of false.
        viewModel.loadTasks(false)
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.loadTasks(true)
    }

    override fun onPause() {
        // Dismissed here so the dialog does not stay on screen while the activity is paused.
        subscription?.let {
            it.dismiss()
        }
        super.onPause()
    }

    override fun onStop() {
        // The cast accepts a null value; a null result, null list or empty list writes nothing, so
        // this call leaves any earlier stored list as it was.
        val value: MyLiveListResult? = viewModel.liveListResult.value as MyLiveListResult?
        val list: ArrayList<MyLiveTask>? = value?.tasks
        if (list != null && list.isNotEmpty()) {
            // The whole list is serialized to JSON and stored under my_live_task_list_key with
            // 300; the log reports its size.
            val json = AppUtils5.toJson(list)
            Analytics.getInstance().put(300, "my_live_task_list_key", json)
            val logger = Logger3.logger
            logger.tag("MY-LIVE-SERVICE")
            logger.d("save my live task list to cache:size = %d", list.size)
        }
        super.onStop()
    }


    fun clearSelection() {
        // Does nothing when no row is selected. Otherwise it clears the index first and then
        // redraws the old row, whose convert call now hides its guide because the positions no
        // longer match; loading is turned off and guideShown reset.
        if (adapter.selectedPosition >= 0) {
            val pos = adapter.selectedPosition
            adapter.selectedPosition = -1
            adapter.notifyItemChanged(pos)
            viewModel.loadingState.value = false
            adapter.guideShown = false
        }
    }

    fun deleteLiveTask(task: MyLiveTask) {
        val logger = Logger3.logger
        logger.tag("MyLiveListActivity")
        logger.d("delete my live task: %s", task)
        // A task without an id is only logged.
        task.liveTaskId?.let { liveTaskId ->
            val vm = viewModel
            // The loading indicator and a taskMessage value of -1 are set on the main thread
            // before any work starts.
            vm.showLoading(true)
            vm.taskMessage.value = -1
            // A one-item source whose map step runs the first LiveTaskAction on the io scheduler;
            // its result is then moved to the main thread.
            val observable: Observable<Any?> = RxJustSource(0)
                .map<Any?> { LiveTaskAction(vm, liveTaskId, 0).invoke(it) }
                .subscribeOn(SchedulerProvider.getInstance().ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
            // The second LiveTaskAction handles success and LiveShowErrorHandler handles failure,
            // both on the main thread; the subscription is kept through the view model's
            // addDisposable.
            vm.addDisposable(
                observable.subscribe(
                    { LiveTaskAction(vm, liveTaskId, 1).invoke(it) },
                    { LiveShowErrorHandler(vm, 0).call(it) }
                )
            )
        }
    }

    fun goToDraft(task: MyLiveTask) {
        val logger = Logger3.logger
        logger.tag("MyLiveListActivity")
        logger.d("go to draft, channels id = %s, live task id = %s", channelId, task.liveTaskId)
        // Both the channel id and the task's id must be present; otherwise nothing happens beyond
        // the log line.
        channelId?.let { cid ->
            task.liveTaskId?.let { lid ->
                val current = System.currentTimeMillis() / 1000
                var diff = task.startTime - current
                // A task starting in under 900 seconds, or whose start has already passed
                // (negative diff), goes straight to the search; exactly 900 seconds falls to the
                // warning.
                if (diff < 15 * 60) { // less than 15min
                    selectedLiveTaskId = lid
                    viewModel.searchTasks(cid, lid)
                } else {
                    // The seconds are split by integer division and remainder; e.g. diff 93,784
                    // gives 1 day with 7,384 left, 2 hours with 184 left, and 3 minutes, so the
                    // days message is chosen; diff 900 gives 0, 0 and 15, so the minutes message.
                    val days = diff / (24 * 60 * 60)
                    diff %= (24 * 60 * 60)
                    val hours = diff / (60 * 60)
                    diff %= (60 * 60)
                    val min = diff / 60
                    val msg =
                        if (days > 0) getString(R.string.time_before_start_live_days, days, hours, min)
                        else if (hours > 0) getString(R.string.time_before_start_live_hours, hours, min)
                        else getString(R.string.time_before_start_live_min, min)

                    Logger3.d("days = $days, hours = $hours, min = $min, msg = $msg")

                    // Asks the user to confirm; the positive listener gets this activity and the
                    // task, the negative one only its own index.
                    AlertDialog.Builder(this)
                        .setTitle(R.string.warning)
                        .setMessage(msg)
                        .setNegativeButton(R.string.no, DialogClickListener6(10))
                        .setPositiveButton(R.string.yes, DialogActionListener(9, this, task))
                        .create()
                        .show()
                }
            }
        }
    }

    /** The create sheet's Live info page hands its Submit here (action 100): the sheet shown by its tag takes it. */
    override fun onFragmentViewCallback(data: String, action: Int) {
        if (action == 100) (supportFragmentManager.findFragmentByTag("create_live_main") as? CreateLiveDialogFragment)?.setLiveInfo(data)
    }
}
