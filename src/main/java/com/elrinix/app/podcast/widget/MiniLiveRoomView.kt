/*
 * Shows a compact bar with the current live room's title and logo, and binds to the live service
 * only while a global flag says live is on. While attached to a window it observes LiveFlags.flag.
 * A true flag binds LivecastService, and the connection callback takes the LiveRoomManager from
 * the binder and then observes its liveTask (which refreshes the title and logo) and roomJoined
 * (which sets visibility). A false flag or a detach unbinds, removes those observers and clears
 * the manager. Tapping the bar opens the full room, and tapping the close icon posts a mic volume
 * value.
 */
package com.elrinix.app.podcast.widget

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.live.LivecastService
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity
import unnamed.CoroutineUtils
import unnamed.ImageLoader2
import unnamed.LiveFlags
import unnamed.LiveRoomManager
import unnamed.LivecastBinder
import unnamed.Logger

class MiniLiveRoomView : LinearLayout {
    var ivHeadIcon: ImageView? = null
    var tvLiveTitle: TextView? = null
    var ivCloseBtn: ImageView? = null
    var liveManager: LiveRoomManager? = null
    /**
     * Non-null exactly while a bind is active; it guards both bindLiveService against a second
     * bind and unbindLiveService against an unbind with nothing bound.
     */
    private var serviceConn: LivecastServiceConnection? = null
    private val viewClickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.iv_close -> {
                if (liveManager?.isHost == true) {
                    // Hosts post 3 and everyone else posts 1; postValue delivers to observers
                    // later, on the main thread.
                    liveManager?.micVolume?.postValue(3)
                } else {
                    liveManager?.micVolume?.postValue(1)
                }
            }
            else -> {
                // open the full live room only when a room is known
                if (liveManager?.liveTask?.value != null) {
                    // Passes liveTaskResult and the host flag as they are, so either can be null
                    // even though the check above is on liveTask.
                    LiveAudioActivity.launch(context, liveManager?.liveTaskResult?.value, liveManager?.isHost)
                }
            }
        }
    }
    private val liveStateObserver = Observer<Boolean> { v ->
        Logger.debug("live state observer = $v")
        // A true flag binds a connection if none is bound. A false flag unbinds and then hides,
        // because liveManager is null by then.
        if (v) {
            bindLiveService()
        } else {
            unbindLiveService()
            hideOrShow()
        }
    }

    private val liveTaskObserver = Observer<LiveTask?> { task ->
        CoroutineUtils.post {
            refreshView(task)
        }
    }
    /**
     * The emitted value is ignored; hideOrShow reads roomJoined from the manager again.
     */
    private val roomJoinedObserver = Observer<Boolean?> { _ ->
        Logger.debug("join success observer: status = " + liveManager?.roomJoined?.value)
        hideOrShow()
    }

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {
        Logger.debug("second is called")
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        Logger.debug("third is called")
        // Both shorter constructors chain here, so the layout is inflated once whichever
        // constructor is used.
        initView()
    }

    private fun initView() {
        Logger.debug("init layout is called!")
        val layout =
            LayoutInflater.from(context).inflate(R.layout.mini_liveroom_layout, this, true)
        ivHeadIcon = layout.findViewById(R.id.iv_my_header)
        tvLiveTitle = layout.findViewById(R.id.tv_live_title)
        ivCloseBtn = layout.findViewById(R.id.iv_close)

        // With attachToRoot true, inflate returns this view, so the whole bar opens the room; the
        // close icon has its own listener, so its taps take the close branch.
        layout.setOnClickListener(viewClickListener)
        ivCloseBtn?.setOnClickListener(viewClickListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.debug("on attach to window")
        ivHeadIcon = findViewById(R.id.iv_my_header)
        // observeForever has no lifecycle, so it must be paired with the removal in
        // onDetachedFromWindow.
        LiveFlags.flag.observeForever(liveStateObserver)
    }

    override fun onDetachedFromWindow() {
        Logger.debug("on detach from window")
        // The flag observer is removed before unbinding, so a later true flag cannot bind again
        // after this view is gone.
        LiveFlags.flag.removeObserver(liveStateObserver)
        unbindLiveService()
        ivHeadIcon?.let {
            ivHeadIcon = null
        }

        super.onDetachedFromWindow()
    }

    private fun bindLiveService() {
        if (serviceConn != null) return
        val connection = LivecastServiceConnection()
        serviceConn = connection
        val intent =
            Intent(
                context.applicationContext,
                LivecastService::class.java
            )
        // Binding goes through the application context, and the unbind uses the same context.
        context.applicationContext.bindService(
            intent,
            connection,
            Context.BIND_AUTO_CREATE
        )
    }

    private fun unbindLiveService() {
        if (serviceConn != null) {
            context.applicationContext.unbindService(serviceConn!!)
            // Manager observers are removed before the reference is dropped, and clearing
            // serviceConn lets the next true flag bind again.
            liveManager?.liveTask?.removeObserver(liveTaskObserver)
            liveManager?.roomJoined?.removeObserver(roomJoinedObserver)
            liveManager = null
            serviceConn = null
        }
    }

    private fun refreshView(room: LiveTask?) {
        Logger.debug("refresh view mini cast view: ${room?.title}")
        // Returns early when the hosting activity is finishing or the task is null; otherwise it
        // shows the manager's current task, not the argument.
        if (context == null || (context as Activity).isFinishing) {
            return
        }
        if (room == null) {
            return
        }
        tvLiveTitle?.let {
            it.text = liveManager?.liveTask?.value?.title
        }

        // An IllegalArgumentException from the image load is logged, so a bad logo leaves the old
        // image instead of crashing.
        try {
            ImageLoader2.loadImage(
                context,
                liveManager?.liveTask?.value?.logo, ivHeadIcon
            )
        } catch (e: IllegalArgumentException) {
            Logger.error("error: $e")
        }
    }

    private fun hideOrShow() {
        Logger.debug("hide or show: liveManager?.joinSuccess?.value = " + liveManager?.roomJoined?.value)
        // Only an exact true shows the bar; a null manager, a null value or false all give GONE.
        visibility = if (liveManager?.roomJoined?.value != true) View.GONE else View.VISIBLE
    }


    inner class LivecastServiceConnection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            Logger.debug("on service connected")
            liveManager = (service as LivecastBinder).liveManager
            Logger.debug("live manager room = " + liveManager?.liveTask?.value)
            // Shows the current room at once; LiveData also sends the current value to each new
            // active observer, so a refresh may follow.
            refreshView(liveManager?.liveTask?.value)

            liveManager?.liveTask?.run {
                // Both observers are tied to the hosting lifecycle as well as being removed
                // explicitly in unbindLiveService.
                observe(context as LifecycleOwner, liveTaskObserver)
            }
            liveManager?.roomJoined?.run {
                observe(context as LifecycleOwner, roomJoinedObserver)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only logs; liveManager and serviceConn keep their values until unbindLiveService
            // runs.
            Logger.debug("on service disconnected")
        }
    }
}
