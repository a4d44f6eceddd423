/*
 * Keeps process-wide download state for episodes, along with the entry points that start, dequeue,
 * track and cancel their downloads. When Wi-Fi is required, the download entry points first ask
 * AppUtils2.isDownloadAllowed. If it refuses, a non-cancelable warning dialog runs
 * SystemInitCoroutine, built from the same arguments, on OK; otherwise PaymentsClientCoroutine is
 * launched in the App's applicationScope. Progress and state are written to the Episode row
 * through the DbUtils in dbUtilsHolder and then broadcast as a DownloadProgressEvent on the
 * default EventBus. The flags are @Volatile so that a write on one thread is seen by readers on
 * other threads.
 */
package unnamed

import org.greenrobot.eventbus.EventBus
import android.content.Context
import com.lidroid.xutils.DbUtils
import com.lidroid.xutils.db.sqlite.Selector
import com.lidroid.xutils.exception.DbException
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import androidx.appcompat.app.AlertDialog
import java.io.File
import com.liulishuo.okdownload.DownloadTask

object DownloadManager2 {
    var appContext: Context? = null

    @Volatile
    var downloadsPaused = false
    @Volatile
    @JvmField var taskRunning = false
    @Volatile
    var activeCount = 0
    @Volatile
    @JvmField var currentEpisode: Episode? = null
    @JvmField var currentTask: DownloadTask? = null

    /**
     * Podcast ids compared with episode.podcastId in createDownloadTask; in the code here the
     * result only reaches its log line as "bp enable".
     */
    val breakpointDisabledIds = arrayOf("dir1015022", "dir368589")

    /**
     * cancelAllDownloads keeps polling until this is true, so whatever runs downloads has to set
     * it back to true when it finishes.
     */
    @Volatile
    var allTasksDone = true
    /** Set once the worker has installed the OkDownload instance. */
    @Volatile
    var downloaderInitialized = false
    val lazyFirstHolder = LazyValue(ListBuffer(13))
    @JvmField val lazySecondHolder = LazyValue(ListBuffer(14))
    /**
     * getDbUtils casts this holder's value to DbUtils, so any other value makes every database
     * call here throw ClassCastException.
     */
    val dbUtilsHolder = LazyValue(ListBuffer(15))
    /**
     * If requireWifi is set and downloads are not allowed on the current network, only the dialog
     * is shown and the return skips the launch; Cancel does nothing because onCancel is null.
     */
    @JvmStatic
    fun downloadEpisodes(context: Context, episodeIds: Array<String>, requireWifi: Boolean) {


        // flag and holder are created fresh on each call and handed only to the launched
        // coroutine, so calls share no state through them.
        var flag =BooleanHolder();
        val holder = Ref.ObjectRef<Any?>()
        Logger4.logger.debug("tips: " + requireWifi + ", epiIds: " + episodeIds.size + ", is net allowed: " + AppUtils2.isDownloadAllowed(context))

        if (requireWifi && !AppUtils2.isDownloadAllowed(context)) {
            showWarningDialog(context, context.getString(R.string.cellular_warning), false, SystemInitCoroutine(context, episodeIds, requireWifi, 0), null)
            return
        }

        (context.applicationContext as App).applicationScope.launch(block = PaymentsClientCoroutine(holder,requireWifi,context,episodeIds,flag))

    }

    @JvmStatic
    fun queueEpisodeDownload(context: Context, episodeId: String, callback: (() -> Any?)?) {
        queueEpisodesDownload(context, arrayOf(episodeId), callback)
    }

    /** Takes the episodes out of the download queue (a running download stops), then runs [callback]. */
    @JvmStatic
    fun queueEpisodesDownload(context: Context, episodeIds: Array<String>, callback: (() -> Any?)?) {
        (context.applicationContext as App).applicationScope.launch {
            // The dequeue finishes on Dispatchers.IO before callback runs back on the
            // applicationScope dispatcher; a null callback is skipped.
            withContext(Dispatchers.IO) { DequeueEpisodesCoroutine(episodeIds, null).invoke(this, null) }
            callback?.invoke()
        }
    }

    /**
     * Same Wi-Fi check and dialog as downloadEpisodes, but for one id, which is passed on its own
     * to SystemInitCoroutine and PaymentsClientCoroutine.
     */
    @JvmStatic
    fun downloadEpisode(context: Context, episodeId: String, requireWifi: Boolean) {


        var flag =BooleanHolder();
        val holder = Ref.ObjectRef<Any?>()

        if (requireWifi && !AppUtils2.isDownloadAllowed(context)) {
            showWarningDialog(context, context.getString(R.string.cellular_warning), false, SystemInitCoroutine(context, episodeId, requireWifi, 1), null)
            return
        }

        (context.applicationContext as App).applicationScope.launch(block = PaymentsClientCoroutine(flag,requireWifi,context,holder,episodeId,))

    }


    /**
     * Picks the first row whose state is none of NULL, SUCCESS, CANCELLED or FAILURE, ordered by
     * downloadAt ascending; returns null when no row matches or the query throws DbException.
     */
    fun getFirstDownloading(): Episode? {
        var curDownloading: Episode? = null

        try {
            curDownloading = getDbUtils().findFirst(
                Selector.from(Episode::class.java).where("state", "<>", HttpHandler.State.NULL).and("state", "<>", HttpHandler.State.SUCCESS).and("state", "<>", HttpHandler.State.CANCELLED).and(
                    "state", "<>", HttpHandler.State.FAILURE).orderBy("downloadAt", false)) as Episode?
            Logger4.printer.setTag("DL")
            Logger4.printer.info("get first downloading: progress = %d, file length = %d", if (null != curDownloading) curDownloading.progress else null, if (null != curDownloading) curDownloading.fileLength else null)
        } catch (e: DbException) {
            Logger4.printer.setTag("DL")
            Logger4.printer.info("error: " + e)
        }

        // Only logs; a row with a null state is still returned.
        if (null != curDownloading && null != curDownloading!!.state) {
            Logger4.printer.setTag("DL")
            Logger4.printer.debug("getFirst:curDownloading.getState()=%s", curDownloading!!.state)
        } else if (null != curDownloading) {
            Logger4.printer.setTag("DL")
            Logger4.printer.debug("getFirst:curDownloading.getState()=null!!!!")
        }

        return curDownloading
    }

    /**
     * The bytes downloaded so far of an episode, as saveProgress stores them in its row; 0 when
     * the row is missing or can't be read.
     */
    @JvmStatic
    fun getDownloadProgress(episodeId: String): Int {
        return try {
            getDbUtils().findById(Episode::class.java, episodeId)?.progress?.toInt() ?: 0
        } catch (e: DbException) {
            Logger4.logger.error("error: " + e)
            0
        }
    }

    /** Asks before downloading over a metered network; OK runs [onConfirm], Cancel [onCancel]. */
    fun showWarningDialog(context: Context, message: String, cancelable: Boolean, onConfirm: Runnable?, onCancel: Runnable?) {
        // With cancelable false, the back key and outside taps don't dismiss the dialog, so only
        // the two buttons close it.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(R.string.ok) { _, _ -> onConfirm?.run() }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel?.run() }
            .show()
    }

    fun getDbUtils(): DbUtils {
        return this.dbUtilsHolder.value as DbUtils
    }

    /**
     * The returned task carries episode under tag 1 and podcast (which may be null) under tag 2,
     * so code that is handed the task can get them back.
     */
    fun createDownloadTask(epiId: String, saveFile: File, requireWifi: Boolean, supportBreakpoint: Boolean, episode: Episode, podcast: Podcast?): DownloadTask {
        Logger4.printer.setTag("DL")
        Logger4.printer.info("get task: " + epiId + ", requireWifi = " + requireWifi + ", bp enable = " + !breakpointDisabledIds.contains(episode.podcastId) + ", supportBreakpoint = " + supportBreakpoint)
        val builder = RequestBuilder(saveFile, epiId)
        builder.setPriorityHigh()
        builder.setTimeoutShort()
        builder.disable()
        builder.setVerbose(requireWifi)
        builder.setCacheEnabled(supportBreakpoint)

        val result = builder.build()

        result.addTag(1, episode)
        result.addTag(2, podcast)

        return result
    }

    @JvmStatic
    fun postDownloadEvent(episode: Episode?) {
        // A null episode posts nothing.
        if (null == episode) {
            return
        }
        val e = DownloadProgressEvent()
        e.podcastId = episode.podcastId
        e.episodeId = episode.id
        // The event carries the state's numeric value plus the fileLength and progress held in
        // memory, not values re-read from the database.
        e.state = episode.state.value()
        e.fileLength = episode.fileLength
        e.progress = episode.progress

        EventBus.getDefault().post(e)

    }

    fun syncDownloadStatus(context: Context) {
        var flag =BooleanHolder();
        (context.applicationContext as App).applicationScope.launch(block = DownloadStatusCoroutine(flag,context,2))
    }


    @JvmStatic
    fun saveAndReportState(episode: Episode, state: HttpHandler.State) {
        Logger4.printer.setTag("DL")
        Logger4.printer.info("save and report: state = %d", state.value())
        episode.state = state
        try {
            // Only SUCCESS also stamps downloadAt, in whole seconds: 1,234,567 ms gives 1,234. The
            // event below is posted even when the update throws, because the exception is only
            // printed.
            if (state == HttpHandler.State.SUCCESS) {
                episode.downloadAt = (System.currentTimeMillis() / 1000L).toInt()
                getDbUtils().update(episode, "state", "downloadAt")
            } else {
                getDbUtils().update(episode, "state")
            }
        } catch (e: DbException) {
            e.printStackTrace()
        }

        postDownloadEvent(episode)
    }

    @JvmStatic
    fun saveProgress(episode: Episode, total: Long, current: Long) {
        // The fields change in memory before the update, so a DbException leaves the object newer
        // than its row.
        episode.progress = current
        episode.fileLength = total

        try {
            // Only a total of -1 is logged; other values are saved silently.
            if (total == -1L) {
                Logger4.printer.setTag("DL")
                Logger4.printer.info("save progress: " + current + ", " + total)
            }

            getDbUtils().update(episode, "fileLength", "progress")
        } catch (e: DbException) {
            Logger4.logger.error("error: " + e)
        }
    }

    /**
     * Clears taskRunning, cancels currentTask, then suspends (without blocking a thread) and polls
     * allTasksDone every 500 ms; it never returns while allTasksDone stays false.
     */
    suspend fun cancelAllDownloads() {
        taskRunning = false
        currentTask?.cancel();

        while (!allTasksDone) {
            Logger4.printer.setTag("DL")
            Logger4.printer.info("cancel all downloading: waiting!")
            delay(500L)
        }
    }
}
