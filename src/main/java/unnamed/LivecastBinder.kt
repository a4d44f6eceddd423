package unnamed

import android.os.Binder

/** The live cast service's binder: hands the bound screens the service's room manager. */
class LivecastBinder(@JvmField val liveManager: LiveRoomManager) : Binder()
