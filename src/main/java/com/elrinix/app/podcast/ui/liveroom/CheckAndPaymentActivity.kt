/*
 * Works out which live room to open, either from launch extras or from a deep link's "id" query
 * parameter, then waits for the view model's answer. Depending on that answer it opens the room,
 * offers to buy a ticket, or shows a notice. onCreate reads the inputs and gives up with a toast
 * when none usable are present. It then wires two LiveData observers and binds LivecastService,
 * which onDestroy unbinds. onAnswer makes the decision each time the view model's liveData emits.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.activity.viewModels

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.live.LivecastService
import com.elrinix.app.podcast.model.LiveTask

import androidx.appcompat.app.AlertDialog
import com.elrinix.app.podcast.model.LiveTaskTicketInfo
import unnamed.BaseThemedActivity
import unnamed.CallbackDispatcher
import unnamed.CancelHandler
import unnamed.DialogClickListener6
import unnamed.DialogDismissHandler
import unnamed.LiveCountParams
import unnamed.LiveRoomLauncher
import unnamed.SwitchFunction
import unnamed.CheckAndPaymentViewModel
import unnamed.LiveRoomManager
import unnamed.LivecastServiceConnection
import unnamed.Logger
import unnamed.ValueInitializer
import unnamed.AppUtils2

class CheckAndPaymentActivity : BaseThemedActivity() {
    companion object {
        const val defaultFlag: Int = 0

        /** Opens the entry check of a live room; the preview task, when given, shows at once. */
        @JvmStatic
        fun start(context: Context?, liveTaskId: String?, liveTask: LiveTask?) {
            // A null context makes the call a no-op.
            context ?: return
            val intent = Intent(context, CheckAndPaymentActivity::class.java)
            intent.putExtra("live_task_id", liveTaskId)
            intent.putExtra("room_preview", liveTask)
            context.startActivity(intent)
        }
    }

    /**
     * The factory comes from SwitchFunction and is cast when viewModel is first accessed, so a
     * result of another type fails there with ClassCastException.
     */
    private val viewModel: CheckAndPaymentViewModel by viewModels { SwitchFunction(this, 15).invoke() as LiveCountParams }

    private val lazyValue = lazy<Any?>(ValueInitializer(20))

    private var liveTask: LiveTask? = null
    @JvmField var liveTaskId: String? = null
    @JvmField var channelId: String? = null
    private var serviceConnection: LivecastServiceConnection? = null
    var connectedService : LiveRoomManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        liveTask =  intent.getParcelableExtra("room_preview")
        liveTaskId = intent.getStringExtra("live_task_id")
        // start() never puts channel_id, so it is null when launched through start().
        channelId = intent.getStringExtra("channel_id")
        // Only when the extra is null or empty does the deep link's id query parameter take over.
        // A missing Uri or parameter leaves liveTaskId null.
        if (TextUtils.isEmpty(liveTaskId)) {
            val data: Uri? = intent.data
            liveTaskId = data?.getQueryParameter("id")
        }
        Logger.d("live task id = $liveTaskId, channel id = $channelId")
        // The screen closes only when all three inputs are missing. For example, a deep link
        // without id and no preview task ends here.
        if (liveTaskId == null && liveTask == null && TextUtils.isEmpty(channelId)) {
            AppUtils2.showToast(this, defaultFlag, getString(R.string.invalid_param))
            finish()
            // Returning here skips the layout and the service binding; onDestroy copes because
            // serviceConnection stays null.
            return
        }
        setContentView(R.layout.activity_check_and_payment)
        viewModel.viewLiveData.observe(this) { CallbackDispatcher(this, 8).invoke(it) }
        viewModel.liveData
                .observe(this) { t -> onAnswer(t) }

        serviceConnection = LivecastServiceConnection(this, 1)
        val intent = Intent(this, LivecastService::class.java)
        // BIND_AUTO_CREATE starts the service if it is not running. The connection is kept so
        // onDestroy can unbind the same object.
        this.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    /** The server's answer: a live to enter (with its ticket when it is sold), or why not. */
    private fun onAnswer(t: Any?) {
        val result = viewModel.result
        val task = result?.liveTask
        // An error carried by ticket info wins over the view model result's error.
        val error = (t as? LiveTaskTicketInfo)?.error ?: result?.error
        // The viewer counts as host when their member id equals the publisher's member id.
        val isHost = task != null && task.rtmMemberId == task.rtmPublisherMemberId
        when {
            // A null or empty error falls back to the generic invalid_param text.
            task == null || error != null -> notice(if (error.isNullOrEmpty()) getString(R.string.invalid_param) else error)
            task.status != LiveTask.STATUS_LIVE && task.status != LiveTask.STATUS_SCHEDULE -> notice(getString(R.string.live_has_ended))
            // A scheduled live can be entered only by its host; everyone else is told it has not
            // started.
            task.status == LiveTask.STATUS_SCHEDULE && !isHost -> notice(getString(R.string.live_not_started))
            // The buy dialog appears only when this answer is ticket info showing neither a ticket
            // nor an invitation. The ticket price is formatted into the message.
            t is LiveTaskTicketInfo && !t.hasTicket && !t.invited -> AlertDialog.Builder(this)
                .setMessage(getString(R.string.live_ticket_needed, task.ticketPriceGoldenBean))
                .setPositiveButton(R.string.live_ticket_buy) { _, _ -> viewModel.buyTicket() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                .setOnCancelListener(CancelHandler(this, 0)).show()
            else -> {
                // The screen finishes once the room is launched, so back navigation skips this
                // check screen.
                LiveRoomLauncher.openLiveRoom(this, result, task.liveTaskId, task.channelId, isHost, LiveTask.isGR(task))
                finish()
            }
        }
    }

    private fun notice(message: String) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, DialogClickListener6(3))
            .setOnDismissListener(DialogDismissHandler(this, 3)).show()
    }

    override fun onDestroy() {
        // Unbinding happens only if a bind was made. Clearing both fields afterwards prevents a
        // second unbind.
        serviceConnection?.let {
            unbindService(it)
            serviceConnection = null
            connectedService = null
        }
        super.onDestroy()
    }
}
