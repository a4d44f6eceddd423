package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * The live room view model's connection to the live cast service: once bound, the view model
 * takes the service's room manager and enters the room it asked for.
 */
class LiveServiceConnection(val viewModel: LiveAudioViewModel, val kind: Int) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val binder = service as? LivecastBinder ?: return
        LogHelper.debug("live service connected: manager = ${binder.liveManager}")
        viewModel.liveRoomManager = binder.liveManager
        viewModel.tryEnterRoom()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        LogHelper.debug("live service disconnected")
    }
}
