/*
 * Builds the screen shown after a live ends: a header, inflated by hand and filled from the ended
 * task, sits above a paged RecyclerView of other live tasks. The view model drives the data.
 * loadLiveTasks is called with offset 0 at creation and with taskList's size on each load-more,
 * while follow state, task pages and loading are observed through LiveAudioEndObserver. taskList
 * is the activity's own record of rows loaded so far, so the next offset grows only as entries are
 * added to it. Launch through start, so the extra is present.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup

import unnamed.AdapterCallbackDispatcher
import unnamed.BaseThemedActivity
import unnamed.ComponentFactory2
import unnamed.ConnectionListener
import unnamed.LiveAudioEndObserver
import unnamed.LiveTaskViewModel

/**
 * What a listener sees when a live has ended: the host with a follow button, and other live rooms
 * to join (a click goes through the check-and-payment screen). Extra: "live_task" (LiveTask).
 */
class LiveAudioEndActivity : BaseThemedActivity() {

    /**
     * Read from the intent in onCreate; it stays null when the extra is missing, and the header
     * then keeps its layout defaults.
     */
    @JvmField var liveTask: LiveTask? = null
    @JvmField var headerView: View? = null
    @JvmField var adapter: BaseQuickAdapter<LiveTask, BaseViewHolder>? = null
    /**
     * Its size is the offset passed to the next page load; nothing in this file adds to it.
     */
    @JvmField val taskList = ArrayList<LiveTask>()

    /**
     * Built on first access in the activity's store, so the same instance survives a configuration
     * change.
     */
    val viewModel: LiveTaskViewModel by ViewModelLazy(
        LiveTaskViewModel::class,
        { viewModelStore },
        { ComponentFactory2(this, 3).invoke() as ViewModelProvider.Factory },
        { defaultViewModelCreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_live_audio_end)
        liveTask = intent.getParcelableExtra(EXTRA_LIVE_TASK)
        requireViewById<View>(R.id.iv_close).setOnClickListener { finish() }

        // Inflated without a parent because the adapter attaches it as a header.
        val header = layoutInflater.inflate(R.layout.live_audio_end_header, null, false)
        headerView = header
        liveTask?.let { task ->
            header.requireViewById<TextView>(R.id.tv_host_name).text = task.userProfile?.nickname
            header.requireViewById<TextView>(R.id.tv_live_title).text = task.title
            // The host's photo is preferred; the task logo is used only when the profile or its
            // photo is null.
            Glide.with(this).load(task.userProfile?.photo ?: task.logo)
                .into(header.requireViewById<ImageView>(R.id.iv_host_avatar))
        }
        header.requireViewById<CommonCornerBgGroup>(R.id.ccbFollow)
            .setOnCommonClickListener(ConnectionListener(this, 0))

        val rv = requireViewById<RecyclerView>(R.id.rv_live_rooms)
        rv.layoutManager = LinearLayoutManager(this)
        val listAdapter = object : BaseQuickAdapter<LiveTask, BaseViewHolder>(R.layout.hot_livecast_item_v4) {
            override fun convert(helper: BaseViewHolder, task: LiveTask?) {
                helper.getView<TextView>(R.id.tv_live_title)?.text = task?.title
                helper.getView<TextView>(R.id.tv_podcast_title)?.text = task?.userProfile?.nickname
                helper.getView<TextView>(R.id.tv_category)?.text = task?.category
                helper.getView<ImageView>(R.id.iv_live_logo)?.let {
                    // Passing the activity ties each image load to its lifecycle, so loads stop
                    // when the screen is destroyed.
                    Glide.with(this@LiveAudioEndActivity).load(task?.logo).into(it)
                }
            }
        }
        listAdapter.addHeaderView(header)
        listAdapter.setOnItemClickListener(AdapterCallbackDispatcher(this, 0))
        // Example: with 20 tasks in taskList, scrolling to the end calls loadLiveTasks(20).
        listAdapter.setOnLoadMoreListener({ viewModel.loadLiveTasks(taskList.size) }, rv)
        rv.adapter = listAdapter
        adapter = listAdapter

        viewModel.isFollowed.observe(this, Observer { LiveAudioEndObserver(this, 0).invoke(it) })
        viewModel.liveTaskList.observe(this, Observer { LiveAudioEndObserver(this, 1).invoke(it) })
        viewModel.loading.observe(this, Observer { LiveAudioEndObserver(this, 2).invoke(it) })
        // The first page starts at offset 0; later pages come from the load-more listener above.
        viewModel.loadLiveTasks(0)
    }

    companion object {
        const val EXTRA_LIVE_TASK = "live_task"
        @JvmField val defaultValue = 0
        @JvmField val defaultIndex = 0
        @JvmField val REQUEST_CODE = 0

        @JvmStatic
        fun start(context: Context?, liveTask: LiveTask?) {
            // A null context launches nothing.
            context ?: return
            val intent = Intent(context, LiveAudioEndActivity::class.java)
            intent.putExtra(EXTRA_LIVE_TASK, liveTask)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(activity: Activity, liveTask: LiveTask?) = start(activity, liveTask)
    }
}
