/*
 * Sets up a title bar with a back button and a list of LiveTask rows, each showing the title and
 * start date and reporting taps on its menu icon. A single ScheduledGroupRecordingListener handles
 * both those taps and load-more requests. Four view-model streams (loading, the scheduled list,
 * task updates and start results) go to ScheduledGroupRecordingCallback with selectors 0 to 3. The
 * first request, loadScheduled(0), is made after all observers are attached. mAdapter keeps the
 * adapter where code outside onCreate can reach it.
 */
package com.elrinix.app.podcast.ui.liveroom.grouprecording

import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.widget.TitleBar

import unnamed.BaseActivity
import unnamed.LiveRoomViewModel
import unnamed.LiveTaskViewModel
import unnamed.ScheduledGroupRecordingCallback
import unnamed.ScheduledGroupRecordingListener
import unnamed.ScheduledRecordingViewModelProvider
import unnamed.ViewModelFactoryProvider5

/**
 * The user's scheduled group recordings, paged. Each row's menu starts the session (opens the
 * live room as host of a group recording), invites co-hosts, or deletes the recording.
 */
class ScheduledGroupRecordingActivity : BaseActivity() {

    /**
     * Null until onCreate has built the list.
     */
    @JvmField var mAdapter: BaseQuickAdapter<LiveTask, BaseViewHolder>? = null

    @Suppress("UNCHECKED_CAST")
    val viewModel: LiveTaskViewModel by ViewModelLazy(
        LiveTaskViewModel::class,
        ScheduledRecordingViewModelProvider(this, 0) as () -> ViewModelStore,
        ViewModelFactoryProvider5(this) as () -> ViewModelProvider.Factory,
        ScheduledRecordingViewModelProvider(this, 1) as () -> CreationExtras
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_scheduled_group_recording)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.scheduled_group_recordings)
        titleBar.setListener(TitleBar.simpleListener(this))

        val rv = requireViewById<RecyclerView>(R.id.rv_scheduled_recordings)
        rv.layoutManager = LinearLayoutManager(this)
        val adapter = object : BaseQuickAdapter<LiveTask, BaseViewHolder>(R.layout.my_live_task_item_live) {
            override fun convert(helper: BaseViewHolder, task: LiveTask?) {
                // A null task sets both the title and the date text to null.
                helper.getView<TextView>(R.id.tv_my_live_title)?.text = task?.title
                helper.getView<TextView>(R.id.tv_pub_date)?.text =
                    task?.let { LiveRoomViewModel.DATE_FORMAT.format(it.startTime * 1000L) }
                // Registers the menu icon so its taps reach the item-child listener set below.
                helper.addOnClickListener(R.id.iv_my_live_menu)
            }
        }
        val listener = ScheduledGroupRecordingListener(this)
        adapter.setOnItemChildClickListener(listener)
        // Passing rv lets the adapter hook its load-more trigger to this RecyclerView.
        adapter.setOnLoadMoreListener(listener, rv)
        rv.adapter = adapter
        mAdapter = adapter

        viewModel.loading.observe(this, Observer { ScheduledGroupRecordingCallback(this, 0).invoke(it) })
        viewModel.scheduledRecordings.observe(this, Observer { ScheduledGroupRecordingCallback(this, 1).invoke(it) })
        viewModel.taskUpdated.observe(this, Observer { ScheduledGroupRecordingCallback(this, 2).invoke(it) })
        viewModel.startResult.observe(this, Observer { ScheduledGroupRecordingCallback(this, 3).invoke(it) })
        // Issued after every observer is in place, with 0 as the starting argument.
        viewModel.loadScheduled(0)
    }

    companion object {
        const val REQUEST_CODE = 0
        const val stableFlag = 0
    }
}
