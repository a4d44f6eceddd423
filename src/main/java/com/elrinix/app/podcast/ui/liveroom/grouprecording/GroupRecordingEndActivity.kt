/*
 * Reads the session ids, the track directory, the duration and the start position from the intent.
 * If any of the three strings is missing, it shows a toast and closes at once; otherwise it starts
 * the upload through the view model. Progress updates drive a progress bar and a label. The upload
 * result either enables the drafts button, which starts disabled, or shows an error dialog that
 * cannot be dismissed by tapping outside it, with cancel and retry buttons. The view model is
 * created lazily, so it is first touched only after the extras check has passed.
 */
package com.elrinix.app.podcast.ui.liveroom.grouprecording

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.json.CommonBean

import unnamed.AppUtils2
import unnamed.BaseThemedActivity
import unnamed.ActivityStoreSupplier
import unnamed.ComponentFactory2
import unnamed.GroupRecordingEndClickListener
import unnamed.GroupRecordingEndClickListener2
import unnamed.SingleTrackUploadViewModel

/**
 * After a group recording ends: uploads this member's own track files (recording_dir) to the
 * session, with progress; a failed upload offers retry. When done, the drafts button opens the
 * drafts. Extras: live_task_id, live_channel_id, recording_dir, recording_duration (ms),
 * start_recording_pos, is_host.
 */
class GroupRecordingEndActivity : BaseThemedActivity() {

    @JvmField var liveTaskId: String? = null
    @JvmField var channelId: String? = null
    /** The directory of the recorded track files. */
    @JvmField var roomId: String? = null
    /**
     * Recording length in milliseconds; it is divided by 1000 before display.
     */
    @JvmField var duration: Long = 0
    @JvmField var startPos: Long = 0
    @JvmField var isHost = false

    /**
     * ViewModelLazy builds the view model on first access of viewModel, from the store and extras
     * given by ActivityStoreSupplier and the factory from ComponentFactory2.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: SingleTrackUploadViewModel by ViewModelLazy(
        SingleTrackUploadViewModel::class,
        ActivityStoreSupplier(this, 0) as () -> ViewModelStore,
        { ComponentFactory2(this, 1).invoke() as ViewModelProvider.Factory },
        ActivityStoreSupplier(this, 1) as () -> CreationExtras
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_recording_end)
        liveTaskId = intent.getStringExtra("live_task_id")
        channelId = intent.getStringExtra("live_channel_id")
        roomId = intent.getStringExtra("recording_dir")
        duration = intent.getLongExtra("recording_duration", 0)
        startPos = intent.getLongExtra("start_recording_pos", 0)
        isHost = intent.getBooleanExtra("is_host", false)
        // Only the three strings are required; duration, start position and is_host fall back to
        // 0, 0 and false.
        if (liveTaskId == null || channelId == null || roomId == null) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param))
            finish()
            return
        }

        val progressBar = requireViewById<ProgressBar>(R.id.pb_upload)
        val tvProgress = requireViewById<TextView>(R.id.tv_upload_progress)
        val btnDrafts = requireViewById<View>(R.id.btn_open_drafts)
        // Integer division truncates, so 125900 ms becomes 125 seconds before formatting.
        requireViewById<TextView>(R.id.tv_duration).text = AppUtils2.formatDurationMinSec(duration / 1000)
        requireViewById<View>(R.id.iv_close).setOnClickListener(GroupRecordingEndClickListener(this, 0))
        btnDrafts.setOnClickListener(GroupRecordingEndClickListener(this, 1))
        // Stays disabled until onUploaded gets a result with no error.
        btnDrafts.isEnabled = false

        viewModel.progress.observe(this, Observer {
            // A null progress value shows as 0 on both the bar and the label.
            progressBar.progress = it ?: 0
            tvProgress.text = getString(R.string.group_recording_upload_progress, it ?: 0)
        })
        viewModel.uploadResult.observe(this, Observer { onUploaded(it, btnDrafts) })
        // Called after both observers are attached, once per onCreate.
        viewModel.startUpload()
    }

    private fun onUploaded(result: CommonBean?, btnDrafts: View) {
        // A null result is ignored, leaving the button and any dialog as they are.
        if (result == null) return
        // A null error means the upload succeeded.
        if (result.error == null) {
            btnDrafts.isEnabled = true
        } else {
            // setCancelable(false) keeps the dialog up until cancel or retry is pressed.
            AlertDialog.Builder(this).setMessage(result.error)
                .setNegativeButton(R.string.cancel, GroupRecordingEndClickListener2(this, 0))
                .setPositiveButton(R.string.retry, GroupRecordingEndClickListener2(this, 1))
                .setCancelable(false).create().show()
        }
    }

    companion object {
        const val REQUEST_CODE = 0
        const val defaultIndex = 0
        const val state = 0
    }
}
