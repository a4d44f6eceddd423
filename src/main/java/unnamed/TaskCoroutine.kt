package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import android.content.Context
import android.os.Bundle
import com.elrinix.app.podcast.model.AiGetUsageResult
import com.elrinix.app.podcast.model.EpisodeDraft
import kotlin.jvm.internal.Ref
import com.elrinix.app.podcast.player.AudioPlayerService
import com.elrinix.app.podcast.model.FanClubMemberListResponse
import com.elrinix.app.podcast.model.UserProfile

/**
 * A coroutine body whose kind selects the work. 6: an edited recording comes back to the recorder;
 * its levels are decoded on the IO dispatcher, then the levels and the file go to the
 * RecordingViewModel (first) while its busy flag is up; second is the file's path. 10: the player's
 * sleep timer (first is the AudioPlayerService): it waits until the service's sleep deadline
 * (sleepClockStartTime), then pauses playback, clears the timer and tells the screens. 3: the AI
 * screen's usage. 5: the trim screen saves its draft. 19: a created live starts. 25: a page of fan
 * club members. 26: a push topic is left.
 */
class TaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(first, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> {
                val viewModel = first as RecordingViewModel
                val path = second as String
                viewModel.isPlaying.value = true
                val levels = withContext(Dispatchers.IO) {
                    val accumulator = WaveformAccumulator()
                    AudioDecoder(path).start(AudioDecodeCallback(accumulator, 0))
                    accumulator.samples
                }
                viewModel.taskProgress.value = levels
                viewModel.downloadProgress.value = path
                viewModel.isPlaying.value = false
            }
            10 -> {
                val service = first as AudioPlayerService
                while (service.sleepClockStartTime > 0L) {
                    val left = service.sleepClockStartTime - System.currentTimeMillis()
                    if (left > 0L) {
                        delay(minOf(left, 1000L))
                        continue
                    }
                    Logger4.debug("sleep timer: time is up, pause playback")
                    service.audioPlayer?.pauseForAd()
                    if (service.isZenPlaying()) {
                        service.zenPlayerOrCreate.pauseAll()
                    }
                    service.sleepClockStartTime = 0L
                    service.sleepClockEndTime = 0L
                    service.sleepTimerTask = null
                    val bundle = Bundle()
                    bundle.putLong("sleep_clock", 0L)
                    service.sendSessionEvent(bundle, "sleep_timer_finished")
                }
            }
            25 -> {
                // A page of a fan club's members (second: the channel id): the first page replaces
                // the list, a later one is added to it and handed to appendedMembers. The load
                // state is false while loading, true when done and null when the request failed.
                val viewModel = first as ChannelMembersViewModel
                @Suppress("UNCHECKED_CAST")
                val members = viewModel._members.value as ArrayList<UserProfile>?
                val offset = members?.size ?: 0
                viewModel._loadState.value = false
                val res = withContext(Dispatchers.IO, ComputeBlock(viewModel, second as String, null, 23) as suspend CoroutineScope.() -> Any?) as FanClubMemberListResponse?
                if (res == null || res.error != null) {
                    viewModel._loadState.value = null
                    return
                }
                val page = res.users ?: emptyList()
                viewModel.hasMoreMembers = res.hasMore
                if (offset == 0 || members == null) {
                    viewModel._members.value = ArrayList(page)
                } else {
                    members.addAll(page)
                    viewModel.appendedMembers.value = page
                }
                viewModel._loadState.value = true
            }
            3 -> {
                // The AI screen's usage (first: its PlayerViewModel), read on every resume on IO
                // (UsageRetryLambda 0; after an upgrade it waits for the remaining time to change).
                // A usage without error is kept (volume: its seconds) and becomes the screen state.
                val viewModel = first as PlayerViewModel
                val result = Ref.ObjectRef<Any?>()
                withContext(Dispatchers.IO) { UsageRetryLambda(0, 0, 0, result, null, viewModel).run() }
                val usage = result.element as AiGetUsageResult?
                if (usage != null && usage.error == null) {
                    viewModel.volume = usage.leftSeconds
                    viewModel.scope.value = AiUsageSuccess(usage)
                }
            }
            5 -> {
                // The trim screen's save (second: its draft): the edited file goes into the draft
                // on IO (ComputeBlock 6); saveResult 1 closes the screen with the result, -1 fails.
                val viewModel = first as AudioMakerViewModel
                viewModel.loadingState.value = true
                val saved = withContext(Dispatchers.IO, ComputeBlock(viewModel, second as EpisodeDraft, null, 6) as suspend CoroutineScope.() -> Any?)
                viewModel.loadingState.value = false
                viewModel.saveResult.value = if (saved == true) 1 else -1
            }
            19 -> {
                // The co-host invite page of a created live that has not started yet: it starts
                // now, and the page (observing liveData) opens the room or the recording.
                (first as LiveRoomViewModel).startLive()
            }
            26 -> {
                // A push topic the user no longer follows (first: "user_<id>" or a podcast id) is
                // left (TopicUnsubscriber); second is the context.
                TopicUnsubscriber(first as String, second as Context, null).unsubscribe()
            }
        }
    }
}
