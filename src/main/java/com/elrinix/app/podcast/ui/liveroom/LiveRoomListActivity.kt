/*
 * Shows a paged list of live rooms in a RecyclerView and opens a screen for the room a user taps.
 * onCreate sets the layout, then initViews builds the adapter, empty view and load-more hook, and
 * loadLiveRooms(true) fetches the first page behind a cancellable loading dialog. Each request
 * uses the size of liveTasks as the offset and pageSize as the count. Every non-empty page is
 * appended to liveTasks, which is also the adapter's data set. The hasMore flag in each response
 * decides whether load-more stays open or ends.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ViewIds
import unnamed.ApiClient
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.json.LiveTaskListResult
import unnamed.BaseActivity
import unnamed.Analytics
import unnamed.AppUtils2
import unnamed.Logger
import com.bumptech.glide.Glide
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers
import com.elrinix.app.podcast.widget.LiveListLoadMoreView
import com.elrinix.app.podcast.widget.TitleBar
import com.wang.avi.AVLoadingIndicatorView

import java.util.ArrayList

class LiveRoomListActivity : BaseActivity() {

    /**
     * Stays null until initViews assigns it, so the setup helpers must run after that point or
     * their ?. calls silently do nothing.
     */
    private var adapter: BaseQuickAdapter<LiveTask, BaseViewHolder>? = null
    /**
     * Stays null until initViews computes it; convert skips resizing rows while it is null.
     */
    private var logoSize: Int? = null
    private val pageSize = 20
    /**
     * Entries are only appended in the shown code, so its size is the offset of the next page.
     */
    private val liveTasks: java.util.ArrayList<LiveTask> = ArrayList()

    /**
     * fromStart only controls the loading dialog; the offset always comes from liveTasks.size. For
     * example, after two full pages the size is 40, so the request asks for offset 40 and count
     * 20.
     */
    private fun loadLiveRooms(fromStart: Boolean = false) {
        val ob = Observable
                .just(1)
                .map(object : Func1<Int, LiveTaskListResult?> {
                    override fun call(integer: Int?): LiveTaskListResult? {
                        // Runs on the io scheduler because of subscribeOn, and a null body passes
                        // through as a null result.
                        val response = ApiClient.getInstance()
                                .reqLiveTaskList(liveTasks.size, pageSize).execute().body()
                        Logger.d("response = $response")
                        return response
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Action1<LiveTaskListResult?> {
                    override fun call(result: LiveTaskListResult?) {
                        Logger.d("request live room list = $result")
                        // A null result changes no adapter state; only the dialog is hidden.
                        if (null != result) {
                            if (null == result.error) {
                                val tasks = result.liveTasks
                                // An empty page leaves the data untouched, but hasMore below still
                                // decides the load-more state.
                                if (null != tasks && tasks.size > 0) {
                                    liveTasks.addAll(tasks)
                                    // The same list object is handed over each time, now holding
                                    // every page loaded so far.
                                    adapter?.setNewData(liveTasks)
                                }
                                // loadMoreEnd is called when the server reports no more pages,
                                // which closes load-more.
                                if (result.isHasMore) {
                                    adapter?.loadMoreComplete()
                                } else {
                                    adapter?.loadMoreEnd()
                                }
                            } else {
                                // A server error keeps the loaded rows, marks load-more as failed
                                // and shows the error text.
                                adapter?.loadMoreFail()
                                AppUtils2.showToast(result.error, this@LiveRoomListActivity)
                            }
                        }
                        hideLoading()
                    }
                }) {
                    // Exceptions thrown inside map, such as a failed request, arrive here instead
                    // of the success callback.
                    Logger.e("request live room list error: $it")
                    hideLoading()
                    AppUtils2.showToast(it.localizedMessage, applicationContext)
                    adapter?.loadMoreFail()
                }
        addDisposable(ob)

        // The dialog is shown after subscribing. Results are delivered on the main thread and this
        // method runs there, so hideLoading cannot run before showLoading. Cancelling the dialog
        // unsubscribes the request.
        if (fromStart) {
            showLoading(getString(R.string.loading), LiveListCancelListener(ob))
        }
    }

    private fun setupEmptyView() {
        // The placeholder is inflated without a parent, so layout params from its XML root are not
        // applied.
        adapter?.bindToRecyclerView(findViewById(ViewIds.rv_live_rooms))
        val view = LayoutInflater.from(this).inflate(R.layout.no_data_placeholder_layout, null)
        view.visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.hintMessage)!!.text = getString(R.string.no_live_stream)
        adapter?.emptyView = view
    }

    private fun setupLoadMore() {
        val liveListLoadMoreView = LiveListLoadMoreView()
        adapter?.setLoadMoreView(liveListLoadMoreView)
        // Pages after the first call loadLiveRooms without fromStart, so no blocking dialog
        // appears.
        adapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadLiveRooms() },
                findViewById(ViewIds.rv_live_rooms))
    }

    private fun initViews() {
        // Logo edge length: 80% of 4/13 of the screen width
        val screenWidth = AppUtils2.getScreenWidth(this)
        // Integer division comes first. For a width of 1080, 4320 / 13 = 332, then 332 * 0.8 =
        // 265.6, which truncates to 265.
        val logoWH = screenWidth * 4 / 13
        logoSize = (logoWH * 0.8).toFloat().toInt()

        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.live_room_list)
        titleBar.setListener(TitleBar.simpleListener(this))

        findViewById<RecyclerView>(ViewIds.rv_live_rooms)!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(ViewIds.rv_live_rooms)!!.setHasFixedSize(true)

        adapter = object : BaseQuickAdapter<LiveTask, BaseViewHolder>(R.layout.hot_livecast_item_v4) {
            override fun convert(helper: BaseViewHolder, task: LiveTask?) {
                val imageView = helper.getView<ImageView>(R.id.iv_live_logo)
                val lp = imageView?.layoutParams
                logoSize?.let {
                    // Resizes only when both height and width differ from logoSize. A row where
                    // either one already matches is left alone.
                    if (it != lp?.height && it != lp?.width) {
                        lp?.height = it
                        lp?.width = it
                        imageView?.layoutParams = lp
                        Logger.d("dev logoWH 代码设置imageView的宽高 = %d", logoSize)
                    }
                }

                val request = Glide.with(this@LiveRoomListActivity).load(task?.logo)
                request.placeholder(R.mipmap.empty)
                request.into(imageView)

                helper.getView<TextView>(R.id.tv_podcast_title)?.text = task?.userProfile?.nickname

                // A null task or count is shown as a formatted 0.
                helper.getView<TextView>(R.id.tv_follower_count)?.text = AppUtils2.formatCountKM(task?.totalUserCount ?: 0)

                val category = helper.getView<TextView>(R.id.tv_category)
                category?.text = task?.category

                // Only "schedule" and "live" rows show the status views and title. Any other status
                // hides or clears those a recycled row may still show.
                when (task?.status) {
                    "schedule" -> {
                        helper.getView<AVLoadingIndicatorView>(R.id.av_live)?.visibility = View.GONE

                        helper.getView<ImageView>(R.id.iv_calendar)?.visibility = View.VISIBLE

                        helper.getView<TextView>(R.id.tv_live_or_schedule)?.text = AppUtils2.formatMonthDayTime(task.startTime)
                        helper.getView<LinearLayout>(R.id.ll_item)?.setBackgroundResource(R.drawable.live_audio_schedule_bg)

                        // Returning here ends convert, and only the title is left unset.
                        val liveTitle = helper.getView<TextView>(R.id.tv_live_title) ?: return
                        liveTitle.text = task.title
                    }
                    "live" -> {
                        helper.getView<AVLoadingIndicatorView>(R.id.av_live)?.visibility = View.VISIBLE

                        helper.getView<ImageView>(R.id.iv_calendar)?.visibility = View.GONE

                        helper.getView<TextView>(R.id.tv_live_or_schedule)?.text = getString(R.string.live_state_str)
                        helper.getView<LinearLayout>(R.id.ll_item)?.setBackgroundResource(R.drawable.live_audio_live_bg)

                        val liveTitle = helper.getView<TextView>(R.id.tv_live_title) ?: return
                        liveTitle.text = task.title
                    }
                    else -> {
                        helper.getView<AVLoadingIndicatorView>(R.id.av_live)?.visibility = View.GONE
                        helper.getView<ImageView>(R.id.iv_calendar)?.visibility = View.GONE
                        helper.getView<TextView>(R.id.tv_live_or_schedule)?.text = ""
                        helper.getView<TextView>(R.id.tv_live_title)?.text = ""
                    }
                }
            }
        }

        adapter?.setOnItemClickListener { adapter, _, i ->
            if (!AppUtils2.hasNetworkConnection(this)) {
                AppUtils2.showToastWithGravity(R.string.no_network, this, Gravity.CENTER)
                return@setOnItemClickListener
            }
            val task = adapter.getItem(i) as LiveTask
            Logger.d("pos = %d, live room preview = %s", i, task)
            // Ended, finished or deleted rooms open the end screen, while scheduled or live rooms
            // go to the check and payment screen. Any other status shows a toast.
            when (task.status) {
                "expired", "finished", "deleted" -> LiveAudioEndActivity.start(this, task)
                "schedule", "live" -> CheckAndPaymentActivity.start(this, task.liveTaskId, task)
                else -> AppUtils2.showToast("data error", this)
            }
        }

        // setupEmptyView binds the adapter to the RecyclerView before the empty view and load-more
        // hook are attached.
        setupEmptyView()
        setupLoadMore()

        findViewById<RecyclerView>(ViewIds.rv_live_rooms)!!.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because initViews looks up views in it.
        setContentLayout(R.layout.activity_live_room_list)
        initViews()
        loadLiveRooms(true)
        Analytics.logEvent("screen_live_list")
    }
}
