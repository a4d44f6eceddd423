package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity

/** The entry gate's binding to the live cast service: once bound, the gate holds its room manager. */
class LivecastServiceConnection(val activity: CheckAndPaymentActivity, val kind: Int) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val binder = service as? LivecastBinder ?: return
        Logger.d("live service connected: manager = ${binder.liveManager}")
        activity.connectedService = binder.liveManager
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        activity.connectedService = null
    }
}
