package unnamed

import android.content.Context
import com.elrinix.app.podcast.model.Episode
import com.lidroid.xutils.http.HttpHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queues episodes for download: each one (read from the server when it is not stored yet) is
 * marked WAITING with the time it was queued, then the download worker is started. [flag] ends
 * true when at least one episode was queued; [holder] keeps the last episode handled.
 */
class PaymentsClientCoroutine private constructor(
    private val context: Context,
    private val episodeIds: Array<String>,
    private val requireWifi: Boolean,
    private val flag: BooleanHolder,
    private val holder: Ref.ObjectRef<Any?>,
) : suspend (CoroutineScope) -> Unit {
    constructor(holder: Ref.ObjectRef<Any?>, requireWifi: Boolean, context: Context, episodeIds: Array<String>, flag: BooleanHolder) :
        this(context, episodeIds, requireWifi, flag, holder)

    constructor(flag: BooleanHolder, requireWifi: Boolean, context: Context, holder: Ref.ObjectRef<Any?>, episodeId: String) :
        this(context, arrayOf(episodeId), requireWifi, flag, holder)

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            for (episodeId in episodeIds) {
                val episode: Episode = DatabaseManager.findEpisode(episodeId)
                    ?: EpisodeActions.loadSingleEpisode(episodeId, null)
                    ?: continue
                holder.element = episode
                // A finished download is not queued again.
                if (episode.state == HttpHandler.State.SUCCESS) {
                    continue
                }
                episode.downloadAt = (System.currentTimeMillis() / 1000L).toInt()
                DownloadManager2.getDbUtils().update(episode, "downloadAt")
                DownloadManager2.saveAndReportState(episode, HttpHandler.State.WAITING)
                flag.value = true
            }
        }
        Logger4.debug("queue downloads: ids = %d, queued = %b, wifi only = %b", episodeIds.size, flag.value, requireWifi)
        if (flag.value) {
            EpisodeDownloadScheduler.scheduleDownloadWorker(context)
        }
    }
}

/**
 * The "download anyway" answer to the metered-network warning: kind 0 downloads the ids, any other
 * kind the single id, without asking again.
 */
class SystemInitCoroutine private constructor(
    private val context: Context,
    private val episodeIds: Array<String>?,
    private val episodeId: String?,
    private val kind: Int,
) : Runnable {
    constructor(context: Context, episodeIds: Array<String>, requireWifi: Boolean, kind: Int) : this(context, episodeIds, null, kind)
    constructor(context: Context, episodeId: String, requireWifi: Boolean, kind: Int) : this(context, null, episodeId, kind)

    override fun run() {
        if (kind == 0) {
            DownloadManager2.downloadEpisodes(context, episodeIds!!, false)
        } else {
            DownloadManager2.downloadEpisode(context, episodeId!!, false)
        }
    }
}

/**
 * Starts the download worker again when an episode is still queued or downloading (after the app
 * starts) and no download task is running: SessionTaskContinuation's branch [kind] (2), with
 * [flag] ending true when one was found.
 */
class DownloadStatusCoroutine(
    private val flag: BooleanHolder,
    private val context: Context,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SessionTaskContinuation(kind, context, flag).run()
}
