package unnamed

import kotlin.jvm.internal.Ref
import android.content.Context
import android.os.Message
import android.util.Log
import androidx.datastore.preferences.core.edit
import com.google.firebase.sessions.SessionDatastoreImpl
import com.google.firebase.sessions.SessionLifecycleClient
import com.google.firebase.sessions.api.FirebaseSessionsDependencies
import com.google.firebase.sessions.settings.SettingsCache
import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.model.LastLiveTaskData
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

    /**
     * Each cast assumes the payload types listed for its kind; a mismatched holder or payload
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        when (kind) {
            0 -> {
                withContext(
                    Dispatchers.IO,
                    StartupTask(holder as Context, payload as App, null, 0)
                )
            }
            1 -> {
                (payload as a70<Any?>).e(holder as ru3<Any?>)
            }
            2 -> {
                val flag = payload as BooleanHolder
                withContext(
                    Dispatchers.IO,
                    DownloadSettingTask(flag, null)
                )
                // The flag is set by the IO task above, so it is read only after that task
                // finishes. The worker is scheduled only when the flag is true and no download
                // task is already running.
                if (flag.value && !DownloadManager2.taskRunning) {
                    EpisodeDownloadScheduler.scheduleDownloadWorker(holder as Context)
                }
            }
            3 -> {
                withContext(
                    Dispatchers.IO,
                    DownloadEpisodesTask(payload as Array<String>, holder as Context, null)
                )
            }
            4 -> {
                withContext(
                    Dispatchers.IO,
                    StartupTask(payload as UpdateParams, holder as Context, null)
                )
            }
            5 -> {
                val writerRef = CacheWriter()
                val resultHolder = Ref.ObjectRef<Any?>()
                // The task stores the loaded live task in resultHolder.
                withContext(
                    Dispatchers.IO,
                    StartupTask(resultHolder, writerRef, null, 2)
                )
                // A null result leaves lastLiveTask unchanged.
                val task = resultHolder.element as LastLiveTaskData?
                if (task != null) {
                    (payload as LiveStatusViewModel).lastLiveTask.setValue(task)
                }
            }
            6 -> {
                // Only IOException is logged and swallowed; any other failure from the edit
                // propagates.
                try {
                    (holder as SessionDatastoreImpl).dataStore.edit(SessionIdUpdate(payload as String, null))
                } catch (ex: IOException) {
                    Log.w(
                        "FirebaseSessionsRepo",
                        "Failed to update session Id: $ex"
                    )
                }
            }
            7 -> {
                val eventIds = payload as List<Message>
                val client = holder as SessionLifecycleClient
                val subscribers = FirebaseSessionsDependencies.getRegisteredSubscribers()
                // With no registered subscribers the events are dropped, not queued.
                if (subscribers.isEmpty()) {
                    Log.d(
                        "SessionLifecycleClient",
                        "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent."
                    )
                } else if (subscribers.values.any { it.isDataCollectionEnabled() }) {
                    // Takes the latest message for code 2 and for code 1, drops whichever is
                    // missing, and sends them in order of their `when` time, oldest first. They
                    // are sent when at least one subscriber has data collection enabled.
                    listOf(
                        client.getLatestByCode(eventIds, 2),
                        client.getLatestByCode(eventIds, 1)
                    )
                        .filterNotNull()
                        .sortedBy { it.`when` }
                        .forEach(client::sendMessageToServer)
                } else {
                    Log.d(
                        "SessionLifecycleClient",
                        "Data Collection is disabled for all subscribers. Skipping this Event"
                    )
                }
            }
            else -> {
                val cache = payload as SettingsCache
                // Applies only the first value the datastore emits, not later updates.
                cache.updateSessionConfigs(cache.dataStore.data.first().toPreferences())
            }
        }
    }
}
