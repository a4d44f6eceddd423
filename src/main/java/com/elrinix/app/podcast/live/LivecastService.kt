/*
 * Runs the live room inside an Android LifecycleService that owns one LiveRoomManager, built in
 * onCreate and wrapped by every binder onBind returns. onCreate also observes the manager's
 * roomJoined and micVolume LiveData and registers a local receiver for action_close_livecast. A
 * close command through onStartCommand, or removal of the task, posts 3 to micVolume for a host
 * and 1 otherwise. startLiveForeground promotes the service under notification 100239. onDestroy
 * releases the room, engines, coroutine scope and subscriptions in turn.
 */
package com.elrinix.app.podcast.live

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.IBinder

import androidx.lifecycle.LifecycleService
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask

import io.agora.rtc2.LocalRtcEngine
import io.agora.rtc2.RtcEngine

import kotlinx.coroutines.cancel
import rx.subscriptions.CompositeSubscription

import unnamed.AppBroadcastReceiver
import unnamed.LiveDataObserver2
import unnamed.LiveRoomManager
import unnamed.LivecastBinder
import unnamed.LivecastNotificationFactory
import unnamed.LivecastServiceFunction
import unnamed.Logger4

class LivecastService : LifecycleService() {

    /**
     * Assigned in onCreate, which Android runs before onBind, onStartCommand and onTaskRemoved;
     * reading it earlier throws.
     */
    lateinit var mLivecastManager: LiveRoomManager
    private var notifier: LivecastNotificationFactory? = null
    private lateinit var closeReceiver:AppBroadcastReceiver
    @JvmField
    val disposables = CompositeSubscription()

    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        // Each bind creates a new LivecastBinder around the same manager, so all clients share one
        // room state.
        return LivecastBinder(mLivecastManager)
    }

    override fun onCreate() {
        super.onCreate()
        Logger4.d("live cast is created")

        mLivecastManager = LiveRoomManager(this, getString(R.string.private_app_id)!!)
        notifier = LivecastNotificationFactory(this)

        mLivecastManager.roomJoined.observe(
            this,
            LiveDataObserver2(LivecastServiceFunction(this, 0), 1)
        )

        mLivecastManager.micVolume.observe(
            this,
            LiveDataObserver2(LivecastServiceFunction(this, 1), 1)
        )

        closeReceiver= AppBroadcastReceiver(this, 1)
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(closeReceiver, IntentFilter("action_close_livecast"))

    }

    override fun onDestroy() {
        Logger4.d("live cast is destroyed")

        cancelNotification()

        mLivecastManager.quitRoom()
        Logger4.d("rtm release all")

        Logger4.d("release RTC engine")
        LocalRtcEngine.destroy()
        // The RTC and RTM references are set to null after release, so the manager keeps no
        // released instance.
        mLivecastManager.rtcEngine = null

        Logger4.d("release RTM client")
        mLivecastManager.rtmClient?.release()
        mLivecastManager.rtmClient = null


        mLivecastManager.taskScope.cancel()
        mLivecastManager.disposables.clear()

        // Unregistered here to balance the registration made in onCreate.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(closeReceiver)
        disposables.clear()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val action = intent?.action
        Logger4.d("on start command: action = $action")

        when (action) {
            "action_close_livecast" -> {
                // postValue hands the value to the main thread, where the micVolume observer set
                // in onCreate receives it.
                var isHost = mLivecastManager.isHost
                if (isHost) {
                    mLivecastManager.micVolume.postValue(3)
                } else {
                    mLivecastManager.micVolume.postValue(1)
                }
            }
        }

        // START_NOT_STICKY keeps the system from recreating the service after killing it, unless
        // start intents are still pending.
        return START_NOT_STICKY
    }


    override fun onUnbind(intent: Intent?): Boolean {
        Logger4.d("live cast is unbind!")
        return super.onUnbind(intent)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        Logger4.d("on task removed")

        var isHost = mLivecastManager.isHost
        if (isHost) {
            mLivecastManager.micVolume.postValue(3)
        } else {
            mLivecastManager.micVolume.postValue(1)
        }
    }

    fun cancelNotification() {
        Logger4.d("cancel notification")
        notifier?.run {
            val nMgr = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Cancels the same id 100239 that startLiveForeground uses; nothing happens while
            // notifier is null.
            nMgr.cancel(100239)
        }
    }

    /** Leaves the foreground and drops the live notification once the room is left. */
    fun stopForegroundIfNeeded() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        cancelNotification()
    }

    fun startLiveForeground(isUsingMic:Boolean) {
        val intent = Intent(this, LivecastService::class.java)
        Logger4.d("live service start service, isHost = ${mLivecastManager.isHost}, isUsingMic = $isUsingMic")
        // Android expects a service started with startForegroundService to call startForeground
        // soon after, which happens below.
        startForegroundService(intent)
        // Hosts, speakers and anyone using the mic also need the microphone service type.
        val type: Int =
            if (mLivecastManager.isHost || mLivecastManager.isSpeaker || isUsingMic) {
                // For example, MICROPHONE (128) or MEDIA_PLAYBACK (2) gives 130, which takes the
                // first branch below.
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE or ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            } else {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            }
        notifier?.run {
            // The value may be null and is passed to buildNotification as it is.
            val liveTask: LiveTask? = mLivecastManager.liveTask.value
            with(this.service) {
                Logger4.d("start foreground: 0")
                // Both branches use id 100239; the second passes MEDIA_PLAYBACK, the only value
                // type can hold there.
                if (type != ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK) {
                    Logger4.d("start foreground: 1")
                    startForeground(
                        100239,
                        buildNotification(liveTask),
                        type
                    )
                } else {
                    Logger4.d("start foreground: 2")
                    startForeground(
                        100239,
                        buildNotification(liveTask),
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                    )
                }
            }
        }
    }

    companion object {

        const val DEFAULT_MODE = 0
    }


}
