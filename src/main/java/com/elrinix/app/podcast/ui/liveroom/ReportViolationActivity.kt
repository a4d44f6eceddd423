/*
 * Lists the violation options, lets the user check one, and submits through ReportViewModel.
 * onCreate reads the extras first, because the lazy view model needs reportWhat, and readExtras
 * also copies them into a second set of field names. The options come from fetchOptions for a live
 * and from setReportWhat for anything else. The screen stays registered on EventBus from the end
 * of onCreate until onDestroy. A ViolationReportedEvent therefore still closes it while it sits
 * under ReportOtherViolationActivity.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.ViolationOption

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BaseActivity
import unnamed.CallbackDispatcher3
import unnamed.ReportViewModel
import unnamed.ReportViolationCallback
import unnamed.ReportViolationClickListener
import unnamed.SelectLiveThemeBinding
import unnamed.ViolationReportedEvent

/**
 * Report a live, a user, a podcast, an episode or a comment: pick one violation option and submit
 * (title bar right button). The option "other" opens ReportOtherViolationActivity to type a
 * reason; when that report is sent, this screen closes too.
 * Extras: "report_what" (live, user_profile, comment, podcast, episode) and the ids of what is
 * reported: live_channel_id/live_task_id, user_id/user_id_tag, comment_id, podcast_id(_tag),
 * episode_id(_tag).
 */
class ReportViolationActivity : BaseActivity() {

    /**
     * Set first thing in onCreate; reading it earlier throws.
     */
    lateinit var binding: SelectLiveThemeBinding
    @JvmField var adapter: BaseQuickAdapter<ViolationOption, BaseViewHolder>? = null
    @JvmField var options: List<ViolationOption>? = null

    /**
     * Filled by readExtras from the extras of the same names; any missing extra leaves the field
     * null.
     */
    @JvmField var reportWhat: String? = null
    @JvmField var liveChannelId: String? = null
    @JvmField var liveTaskId: String? = null
    @JvmField var userId: String? = null
    @JvmField var userIdTag: String? = null
    @JvmField var commentId: String? = null
    @JvmField var podcastId: String? = null
    @JvmField var podcastIdTag: String? = null
    @JvmField var episodeId: String? = null
    @JvmField var episodeIdTag: String? = null

    // The same values under the names the submit step reads them by.
    @JvmField var reportSource: String? = null
    /**
     * Copied in readExtras: liveRoomId from liveChannelId, liveHostId from liveTaskId,
     * reportedUserId from userId and reportedUserName from userIdTag.
     */
    @JvmField var liveRoomId: String? = null
    @JvmField var liveHostId: String? = null
    @JvmField var reportedUserId: String? = null
    @JvmField var reportedUserName: String? = null
    /** The detailed report (podcast, episode, comment): kind, podcast, episode, comment, podcast tag. */
    @JvmField var targetId: String? = null
    /**
     * episodeIdTag has no copy among these.
     */
    @JvmField var targetType: String? = null
    @JvmField var targetTitle: String? = null
    @JvmField var targetUserId: String? = null
    @JvmField var targetExtra: String? = null

    /**
     * The factory captures reportWhat on first access, so readExtras must run before any use; a
     * recreated activity gets the stored instance instead.
     */
    val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ReportViewModel(reportWhat ?: "") as T
        })[ReportViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the inflate helper returns null.
        binding = SelectLiveThemeBinding.inflateReportViolation(layoutInflater)!!
        setContentLayout(binding.root)
        // Must come before the observers below, which are the first to touch viewModel.
        readExtras()

        titleBar.init(R.drawable.back_btn_bg, 0, R.string.report_violation)
        titleBar.showTvRightBtn(R.string.submit)
        titleBar.setListener(ReportViolationClickListener(this))

        val listAdapter = object : BaseQuickAdapter<ViolationOption, BaseViewHolder>(R.layout.item_violation_option) {
            override fun convert(helper: BaseViewHolder, item: ViolationOption?) {
                helper.getView<TextView>(R.id.tv_option)?.text = item?.text
                // INVISIBLE rather than GONE keeps the check icon's space, so the text does not
                // shift when a row is checked.
                helper.getView<ImageView>(R.id.iv_check)?.visibility =
                    if (item?.checked == true) View.VISIBLE else View.INVISIBLE
            }
        }
        listAdapter.setOnItemClickListener(CallbackDispatcher3(this, 1))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = listAdapter
        adapter = listAdapter

        // A null loading value is passed on as false.
        viewModel.loadingState.observe(this, Observer<Boolean?> { ReportViolationCallback(this, 0).invoke(it == true) })
        viewModel.errorEvents.observe(this, Observer<Any?> { ReportViolationCallback(this, 1).invoke(it) })
        // Success and message events reach the same callback.
        viewModel.successEvents.observe(this, Observer<Any?> { ReportViolationCallback(this, 3).invoke(it) })
        viewModel.messageEvents.observe(this, Observer<Any?> { ReportViolationCallback(this, 3).invoke(it) })
        // Live rooms have their own option list; the others are asked for by what is reported.
        if (reportWhat == "live") {
            // A live report asks for its own list; every other kind passes reportWhat, or "" when
            // it is null.
            viewModel.fetchOptions()
        } else {
            viewModel.setReportWhat(reportWhat ?: "")
        }
        // Registered last, and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun readExtras() {
        reportWhat = intent.getStringExtra("report_what")
        liveChannelId = intent.getStringExtra("live_channel_id")
        liveTaskId = intent.getStringExtra("live_task_id")
        userId = intent.getStringExtra("user_id")
        userIdTag = intent.getStringExtra("user_id_tag")
        commentId = intent.getStringExtra("comment_id")
        podcastId = intent.getStringExtra("podcast_id")
        podcastIdTag = intent.getStringExtra("podcast_id_tag")
        episodeId = intent.getStringExtra("episode_id")
        episodeIdTag = intent.getStringExtra("episode_id_tag")
        // The copies are made after every extra has been read, so a missing extra gives a null
        // copy too.
        reportSource = reportWhat
        liveRoomId = liveChannelId
        liveHostId = liveTaskId
        reportedUserId = userId
        reportedUserName = userIdTag
        targetId = reportWhat
        targetType = podcastId
        targetTitle = episodeId
        targetUserId = commentId
        targetExtra = podcastIdTag
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ViolationReportedEvent) {
        // Delivered on the main thread even while this screen is stopped, because it stays
        // registered until onDestroy.
        finish()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches an activity that is being
        // destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
