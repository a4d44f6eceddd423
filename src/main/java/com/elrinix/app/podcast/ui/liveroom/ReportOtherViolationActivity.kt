/*
 * Takes a free-text reason and sends it through ReportViewModel, picking one of three submit calls
 * by report_what. The view model is created lazily with reportWhat, so onCreate reads the extras
 * before the first observe touches it. messageEvents and successEvents both lead to onSubmitted. A
 * result with no error opens the success dialog, and one with an error shows it in a toast. The
 * submit button is disabled whenever loadingState is true.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.widget.TitleBar

import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.DialogClickHandler
import unnamed.MultiTextWatcher
import unnamed.ReportViewModel
import unnamed.ViewBindingHolder
import unnamed.ViewModelActionCoroutine

/**
 * The "other" violation: the reporter types the reason (up to 120 characters, the count left is
 * shown) and submits it with the option picked on ReportViolationActivity. Once sent, OK on the
 * success dialog posts ViolationReportedEvent and closes both screens.
 * Extras: "option_id" and those of ReportViolationActivity.
 */
class ReportOtherViolationActivity : BaseActivity() {

    /** rootView: the layout, secondaryView: the reason box, config: the characters-left text. */
    @JvmField var binding = ViewBindingHolder(0)
    /**
     * Read from the intent in onCreate; it is both the view model's constructor argument and the
     * value submit branches on.
     */
    @JvmField var reportWhat: String? = null
    /**
     * Without it, submit returns silently.
     */
    @JvmField var optionId: String? = null
    @JvmField var liveChannelId: String? = null
    @JvmField var liveTaskId: String? = null
    @JvmField var userId: String? = null
    @JvmField var userIdTag: String? = null
    @JvmField var commentId: String? = null
    @JvmField var podcastId: String? = null
    @JvmField var podcastIdTag: String? = null
    @JvmField var episodeId: String? = null

    /**
     * The factory reads reportWhat at the moment of first access. After a recreation,
     * ViewModelProvider returns the stored instance and this factory is not called again.
     */
    val viewModel: ReportViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ReportViewModel(reportWhat ?: "") as T
        })[ReportViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, then handed to setContentLayout as the content.
        val root = layoutInflater.inflate(R.layout.activity_report_other_violation, null) as LinearLayout
        val etReason = root.requireViewById<EditText>(R.id.et_reason)
        val tvLeft = root.requireViewById<TextView>(R.id.tv_left_count)
        binding = ViewBindingHolder(root, etReason, null, tvLeft, 1)
        setContentLayout(root)

        // These reads must come before the first access to viewModel below, or the view model
        // would be built with "".
        reportWhat = intent.getStringExtra("report_what")
        optionId = intent.getStringExtra("option_id")
        liveChannelId = intent.getStringExtra("live_channel_id")
        liveTaskId = intent.getStringExtra("live_task_id")
        userId = intent.getStringExtra("user_id")
        userIdTag = intent.getStringExtra("user_id_tag")
        commentId = intent.getStringExtra("comment_id")
        podcastId = intent.getStringExtra("podcast_id")
        podcastIdTag = intent.getStringExtra("podcast_id_tag")
        episodeId = intent.getStringExtra("episode_id")

        etReason.addTextChangedListener(MultiTextWatcher(this, 7))
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.report_violation)
        titleBar.showTvRightBtn(R.string.submit)
        titleBar.setListener(object : TitleBar.TitleClickListener {
            override fun onLeftBtnClick(v: View?) = finish()
            // Trimming makes a reason of only spaces count as empty, which leads to the toast in
            // submit.
            override fun onRightBtnClick(v: View?) = submit(etReason.text.toString().trim())
        })

        viewModel.loadingState.observe(this, Observer<Boolean?> {
            // True disables submit while a request runs; false or null enables it again.
            titleBar.requireViewById<View>(R.id.tv_right_button).isEnabled = it != true
        })
        // Both event streams go to the same handler, which tells success from failure only by the
        // error field.
        viewModel.messageEvents.observe(this, Observer<Any?> { onSubmitted(it as CommonBean?) })
        viewModel.successEvents.observe(this, Observer<Any?> { onSubmitted(it as CommonBean?) })
    }

    private fun submit(reason: String) {
        // With no option id, nothing is sent and no message is shown.
        val option = optionId ?: return
        if (reason.isEmpty()) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.report_violation_enter_reason))
            return
        }
        // "live" sends the channel and task ids, using "" for null. "user_profile" sends the user
        // id. Any other value, null included, goes to the detailed report with the podcast,
        // episode, comment and podcast tag.
        when (reportWhat) {
            "live" -> viewModel.viewModelScope.launch {
                // The report coroutine takes a continuation it does not use.
                ViewModelActionCoroutine(viewModel, option, liveChannelId ?: "", liveTaskId ?: "", reason,
                    Continuation<Unit>(EmptyCoroutineContext) {}).invoke(this)
            }
            "user_profile" -> ReportViewModel.submitReport(viewModel, option, userId, reason)
            else -> viewModel.submitDetailedReport(option, reason, reportWhat, podcastId, episodeId, commentId, podcastIdTag)
        }
    }

    private fun onSubmitted(result: CommonBean?) {
        // A null result also counts as success here, because result?.error is then null.
        if (result?.error == null) {
            AlertDialog.Builder(this).setMessage(R.string.success)
                .setPositiveButton(R.string.ok, DialogClickHandler(this, 15)).create().show()
        } else {
            AppUtils2.showToastIfNotNull(this, result.error)
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
