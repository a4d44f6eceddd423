/*
 * Fetches live-room data for LiveAudioViewModel in two variants that share one pattern. A
 * RoomLiveTaskLoader runs on the IO dispatcher with mode 0 or 1 and an ObjectRef holder, and after
 * it returns the holder is read as a LiveTaskResult or a RoomInfoResult. A null holder or a result
 * with an error sets errorEvent, using the result's error text or else the unknown_error string.
 * On success the result is stored on the view model and status data is set to true.
 */
package unnamed

import kotlin.jvm.internal.Ref
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.RoomInfoResult
import com.elrinix.app.podcast.model.json.LiveTaskResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveRoomInfoLoader(private val viewModel: LiveAudioViewModel) {


    suspend fun fetchLiveTask(){
        val roomInfoHolder = Ref.ObjectRef<Any?>()

        // The holder is read only after withContext returns, so whatever the loader leaves in it
        // decides the branch; an object of another type fails the cast.
        withContext(Dispatchers.IO, RoomLiveTaskLoader(roomInfoHolder, viewModel, null, 0) as suspend CoroutineScope.() -> Any?)

        // The nullable cast keeps this log line from failing when the holder is still null.
        Logger.debug("audience is co-host: ${(roomInfoHolder.element as LiveTaskResult?)?.isCoHost}")

        if (roomInfoHolder.element == null || (roomInfoHolder.element as LiveTaskResult).error != null) {
            if ((roomInfoHolder.element as LiveTaskResult?)?.error == null) {
                viewModel.errorEvent().value = viewModel.getApplication<App>().resources.getString(
                    R.string.unknown_error)
            } else {
                viewModel.errorEvent().value = (roomInfoHolder.element as LiveTaskResult).error
            }
        } else {
            viewModel.liveTaskResult = roomInfoHolder.element as LiveTaskResult
            viewModel.liveTaskResult?.liveTask
            viewModel.getStatusData().value = true
        }

    }

    suspend fun fetchRoomInfo(){
        val roomInfoHolder = Ref.ObjectRef<Any?>()

        withContext(Dispatchers.IO, RoomLiveTaskLoader(roomInfoHolder, viewModel, null, 1) as suspend CoroutineScope.() -> Any?)

        if (roomInfoHolder.element == null || (roomInfoHolder.element as RoomInfoResult).error != null) {
            if ((roomInfoHolder.element as RoomInfoResult?)?.error == null) {
                viewModel.errorEvent().value = viewModel.getApplication<App>().resources.getString(
                    R.string.unknown_error)
            } else {
                viewModel.errorEvent().value = (roomInfoHolder.element as RoomInfoResult?)?.error!!
            }
        } else {
            // Live state is set from whether the room's live task is unlisted, before the result
            // is stored and status is flagged.
            viewModel.setLive(
                LiveTask.isUnlisted(
                    (roomInfoHolder.element as RoomInfoResult?)?.liveTask))
            val roomInfo = roomInfoHolder.element as RoomInfoResult?
            viewModel.roomInfoResult = roomInfo
            roomInfo?.liveTask
            viewModel.getStatusData().value = true
        }

    }

}
