package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity

/**
 * Bindings to the live cast service: kind 0 the home screen (its liveCastHandle), kind 1 the
 * entry gate (its connectedService). While bound, each holds the service's room manager.
 */
class LivecastServiceConnection(val activity: Any, val kind: Int) : ServiceConnection {

    constructor(home: NewHomeActivity) : this(home, 0)

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val binder = service as? LivecastBinder ?: return
        Logger.d("live service connected: manager = ${binder.liveManager}")
        when (kind) {
            0 -> {
                val home = activity as NewHomeActivity
                val manager = binder.liveManager
                // The live the user is in, and whether he joined it, for the followed posts' live cards.
                if (home.liveCastHandle !== manager) {
                    manager.liveTask.observe(home, LiveDataObserver2(NewHomeEventHandler(home, 9), 2))
                    manager.roomJoined.observe(home, LiveDataObserver2(NewHomeEventHandler(home, 10), 2))
                }
                home.liveCastHandle = manager
            }
            else -> (activity as CheckAndPaymentActivity).connectedService = binder.liveManager
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (kind) {
            0 -> (activity as NewHomeActivity).liveCastHandle = null
            else -> (activity as CheckAndPaymentActivity).connectedService = null
        }
    }
}
