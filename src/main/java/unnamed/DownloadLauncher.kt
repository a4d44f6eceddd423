package unnamed

import android.content.Context

/** Starts the episode download worker for the queued episodes. */
object DownloadLauncher {
    @JvmStatic
    fun start(context: Context) {
        EpisodeDownloadScheduler.scheduleDownloadWorker(context)
    }
}
