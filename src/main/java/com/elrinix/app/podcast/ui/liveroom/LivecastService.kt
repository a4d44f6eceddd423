/*
 * Runs one live session's LivecastManager inside a lifecycle-bound service and ties its LiveData
 * to a foreground notification and to teardown. Join results drive the notification: success
 * starts or refreshes it, failure removes it. A close request, sent as a local broadcast or as a
 * start intent, posts state 3 for the host or 1 for other users. The state observer then leaves
 * both channels and, once both leave callbacks have fired, sends the quit request and hands
 * teardown to TaskRunner. Bound clients get the manager through LivecastBinder, and rtcLeft and
 * rtmLeft are the state the two leave callbacks share.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.elrinix.app.podcast.ApplicationObserver
import com.elrinix.app.podcast.R

import events.LiveQuitEvent

import io.agora.rtm.ErrorInfo

import unnamed.Logger

import org.greenrobot.eventbus.EventBus

import qi.b_2

import tasks.TaskRunner

import utils.SubscriptionUtils

class LivecastService : LifecycleService() {
    companion object LivecastServiceStarter {
        /**
         * Uses startForegroundService only on API 26+ while ApplicationObserver reports the app as
         * backgrounded, and plain startService otherwise. On the first path the platform expects
         * the service to enter the foreground soon after.
         */
        fun start(context: Context) {
            val intent = Intent(context, LivecastService::class.java)
            val inBackground = ApplicationObserver.isInBackground()
            Logger.e("live service start service, is background = $inBackground")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && inBackground) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    /**
     * The service argument is not kept; only livecastManager is exposed to bound clients.
     */
    class LivecastBinder(val livecastManager: LivecastManager?, service: LivecastService?) :
        Binder()

    private lateinit var mLivecastManager: LivecastManager
    /**
     * Each flag is set by one leave callback. quitLiveSystem proceeds only when both are true and
     * then clears both, so a later quit starts from false.
     */
    private var rtcLeft = false
    private var rtmLeft = false

    private lateinit var closeReceiver: BroadcastReceiver

    private var notificationHelper: NotificationHelper? = null

    private val disposables = b_2()

    /**
     * Records whether the foreground notification was started, so cancelNotification chooses
     * stopForegroundNotification over cancel and clears the flag.
     */
    @Volatile
    private var foregroundStarted = false

    private fun cancelNotification() {
        Logger.e("cancel notification")
        if (foregroundStarted) {
            foregroundStarted = false
            notificationHelper?.stopForegroundNotification()
        } else {
            notificationHelper?.cancel()
        }
    }

    private val onJoinResult = Observer<Boolean> {
        Logger.e("join success: it = $it")
        if (it == true) {
            updateNotification()
        } else {
            cancelNotification()
        }
    }

    /**
     * States 1, 2 and 3 trigger the quit, and any other value is ignored. Example: a non-host
     * close posts 1. This observer posts 0, which comes back here and matches no branch, so
     * leaveChannels runs once per close.
     */
    private val onLiveStateChanged = Observer<Int> {
        Logger.e("quite live system service it = %d", it)
        when (it) {
            1, 2, 3 -> {
                mLivecastManager.liveState()
                    .postValue(0)

                // Both leave callbacks must report before quitLiveSystem goes on. An error still
                // counts as having left, so the quit step runs either way.
                mLivecastManager.leaveChannels(
                    object : LivecastManager.LeaveCallback {
                        override fun onSuccess() {
                            rtcLeft = true
                            quitLiveSystem(it)
                        }

                        override fun onError(info: ErrorInfo?) {
                            Logger.d("RTC leave failed: %s", info)
                            rtcLeft = true
                            quitLiveSystem(it)
                        }
                    },
                    object : LivecastManager.LeaveCallback {
                        override fun onSuccess() {
                            rtmLeft = true
                            quitLiveSystem(it)
                        }

                        override fun onError(info: ErrorInfo?) {
                            Logger.d("RTM leave failed: %s", info)
                            rtmLeft = true
                            quitLiveSystem(it)
                        }
                    }
                )
            }
        }
    }


    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        // mLivecastManager is lateinit but is always set in onCreate, which the framework runs
        // before onBind.
        return LivecastBinder(mLivecastManager, this)
    }

    override fun onCreate() {
        super.onCreate()
        Logger.e("live cast is created")
        // Both observers below use this service as their lifecycle owner, so they stop receiving
        // values once it is destroyed.
        mLivecastManager = LivecastManager(applicationContext, getString(R.string.private_app_id))
        notificationHelper = NotificationHelper(this)

        mLivecastManager.joinResult().observe(this, onJoinResult)
        mLivecastManager.liveState().observe(this, onLiveStateChanged)

        // a close broadcast ends the live session
        closeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The host ends the session with 3 and other users with 1, and onLiveStateChanged
                // handles both values.
                if (mLivecastManager.isHost()) {
                    mLivecastManager.liveState()
                        .postValue(3)
                } else {
                    mLivecastManager.liveState()
                        .postValue(1)
                }
            }
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(closeReceiver, IntentFilter("action_close_livecast"))
    }

    /**
     * The first successful join starts the foreground notification, and later joins only refresh
     * it. Each call reads the current liveTask value and the host flag.
     */
    private fun updateNotification() {
        if (!foregroundStarted) { // if foreground service is not started, start notification
            foregroundStarted = true
            LivecastServiceStarter.start(this)
            notificationHelper?.startForegroundNotification(
                mLivecastManager.liveTask().value,
                mLivecastManager.isHost()
            )
        } else {
            notificationHelper?.update(
                mLivecastManager.liveTask().value,
                mLivecastManager.isHost()
            )
        }
    }

    /**
     * Each leave callback calls this method. Example: RTC succeeds, so rtcLeft is true and rtmLeft
     * is false, and the call only logs. Then RTM fails, both flags are true, the quit request is
     * added to disposables, the flags reset, and teardown is queued.
     */
    private fun quitLiveSystem(i: Int) {
        Logger.e("quit live system: %b, %b", rtcLeft, rtmLeft)
        if (rtcLeft && rtmLeft) {
            mLivecastManager.quitLiveRequest()?.let { disposables.a(it) }
            rtmLeft = false
            rtcLeft = false
            TaskRunner.execute {
                onLiveQuit()
            }
        }
    }

    /**
     * Releases the manager before removing the notification and posting LiveQuitEvent.
     */
    private fun onLiveQuit() {
        mLivecastManager.release()

        cancelNotification()

        EventBus.getDefault().post(LiveQuitEvent())

        // Runs only after both leave callbacks have reported and the quit request is sent.
        stopSelf()
    }

    /**
     * leaveChannels and release run here even when onLiveQuit has already called them. The
     * receiver is then unregistered and disposables are handed to SubscriptionUtils.
     */
    override fun onDestroy() {
        Logger.e("live cast is destroyed")
        cancelNotification()
        mLivecastManager.leaveChannels()
        mLivecastManager.release()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
        SubscriptionUtils.release(disposables)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.e("on start command: action = ${intent?.action}")
        // This is the same host/non-host mapping as closeReceiver. Any other action, including the
        // null action from LivecastServiceStarter.start, changes nothing.
        if (intent?.action == "action_close_livecast") {
            if (mLivecastManager.isHost()) {
                mLivecastManager.liveState()
                    .postValue(3)
            } else {
                mLivecastManager.liveState()
                    .postValue(1)
            }
        }
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.e("live cast is unbind!")
        return super.onUnbind(intent)
    }
}
