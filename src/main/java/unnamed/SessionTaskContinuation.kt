/*
 * Dispatches on kind to a suspending startup, download or live-task job, casting holder and
 * payload to the types each branch needs. Kinds 0, 3 and 4 run a block on the IO dispatcher and
 * wait for it. Kind 2 checks on IO for an unfinished download and then may schedule the download
 * worker. Kind 5 loads the last live task and hands it to a FollowingViewModel, and any other
 * kind, including 1, does nothing.
 */
package unnamed

import kotlin.jvm.internal.Ref
import android.content.Context
import android.os.Message
import android.util.Log
import androidx.datastore.preferences.core.edit
import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.model.LastLiveTaskData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.IOException

/** Runs one of several suspending tasks chosen by [kind]; [holder] and [payload] are its inputs. */
class SessionTaskContinuation(
    private val kind: Int,
    private val holder: Any?,
    private val payload: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (kind) {
            0 -> {
                withContext(
                    Dispatchers.IO,
                    StartupTask(holder as Context, payload as App, null, 0) as suspend CoroutineScope.() -> Any?
                )
            }
            2 -> {
                // The holder carries the check's result out of the IO block back to this context.
                val flag = payload as BooleanHolder
                withContext(Dispatchers.IO) {
                    flag.value = DownloadManager2.getFirstDownloading() != null
                }
                // The worker is scheduled only when a download is pending and no task is already
                // marked running.
                if (flag.value && !DownloadManager2.taskRunning) {
                    EpisodeDownloadScheduler.scheduleDownloadWorker(holder as Context)
                }
            }
            3 -> {
                withContext(
                    Dispatchers.IO,
                    EpisodeDownloadJob(payload as Array<String>, holder as Context, BooleanHolder(), Ref.IntRef(), null) as suspend CoroutineScope.() -> Any?
                )
            }
            4 -> {
                withContext(
                    Dispatchers.IO,
                    StartupTask(payload as UpdateParams, holder as Context, null) as suspend CoroutineScope.() -> Any?
                )
            }
            5 -> {
                val writerRef = CacheWriter
                val resultHolder = Ref.ObjectRef<Any?>()
                // The task stores the loaded live task in resultHolder.
                withContext(
                    Dispatchers.IO,
                    StartupTask(resultHolder, writerRef, null, 2) as suspend CoroutineScope.() -> Any?
                )
                // A null result leaves listenerState unchanged.
                val task = resultHolder.element as LastLiveTaskData?
                if (task != null) {
                    (payload as FollowingViewModel).listenerState.setValue(task)
                }
            }
        }
    }
}
