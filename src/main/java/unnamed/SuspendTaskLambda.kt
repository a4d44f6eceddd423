/*
 * Runs one of many unrelated coroutine bodies, chosen by caseIndex, against a payload that each
 * arm casts to the type it expects. Most arms move a network or database step onto Dispatchers.IO
 * through SuspendBlock, giving it the arm's own index. Many then publish the result to LiveData or
 * UI state once withContext returns to the launching coroutine's context. Other arms collect a
 * flow into a UiUpdateCollector, and one fills a Ref.ObjectRef for its caller. label is read only
 * by the liked-list and following-list arms.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import android.app.Application
import android.content.Context

import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer

import com.google.firebase.sessions.settings.RemoteSettings
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.app.PbConf
import com.elrinix.app.podcast.model.LiveAchievementLevelGoalsResult
import com.elrinix.app.podcast.model.PlayingStats
import com.elrinix.app.podcast.model.ScheduledGroupRecordingPageResult
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.LikedListResult
import com.elrinix.app.podcast.model.json.LiveTaskResult
import com.elrinix.app.podcast.model.json.UserProfileInfo
import com.elrinix.app.podcast.player.AudioPlayerService
import com.elrinix.app.podcast.ui.ai.AiStateActivity
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import com.elrinix.app.podcast.ui.home.PodcastListActivity
import com.elrinix.app.podcast.ui.personalcenter.updateemail.UpdateEmailActivity
import com.elrinix.app.podcast.ui.playlist.PlaylistActivity
import com.elrinix.app.podcast.ui.podcast.page.BatchOperateEpisodesActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies selected by [caseIndex]; [label] carries the integer argument
 * of the bodies that take one.
 */
class SuspendTaskLambda(
  val caseIndex: Int,
  val payload: Any,
  val label: Int = 0
) : suspend (CoroutineScope) -> Any? {
  /** The suspend-lambda form callers launch: (payload, completion, caseIndex). */
  constructor(payload: Any, completion: kotlin.coroutines.Continuation<*>?, caseIndex: Int) : this(caseIndex, payload)


  /**
   * The scope argument is ignored, and every arm runs through invokeSuspend.
   */
  override suspend fun invoke(scope: CoroutineScope): Any? = invokeSuspend()

  /**
   * Each arm casts payload without checking, so a caseIndex paired with a payload of another type
   * throws ClassCastException. Arms return Unit, except the flow-collecting arms, which return
   * what collect returns, and the following-list arm, which returns the loaded podcasts.
   */
  suspend fun invokeSuspend(): Any? {
    when (caseIndex) {
      0 -> {
        val viewModel = payload as ProfileViewModel
        // SuspendBlock kind 0 does the loading on IO, and its result may be null.
        val result = withContext(Dispatchers.IO, SuspendBlock(viewModel, null, 0) as suspend CoroutineScope.() -> Any?) as ScheduledGroupRecordingPageResult?
        Logger3.d("load scheduled group recording page: $result")
        // The assignment runs after withContext has returned, so it is not made on the IO
        // dispatcher.
        viewModel.resultLiveData.value = result
        return Unit
      }
      1 -> {
        val activity = payload as AiStateActivity
        return AiStateCollector(activity).collect()
      }
      3 -> {
        val service = payload as AudioPlayerService
        // The stats and the skip-silence flag are both read before switching to IO, so the
        // reporter gets values taken at this point.
        val statsBefore = PlayingStats(service.playingStats)
        // A missing audio player, or a player that is not an ExoPlayer, counts as skip-silence
        // disabled.
        val skipSilenceEnabled = (service.audioPlayer?.player as? ExoPlayer)?.skipSilenceEnabled ?: false
        withContext(Dispatchers.IO) {
          try {
            PlayingStatsReporter.report(statsBefore, skipSilenceEnabled, service)
          } catch (e: Exception) {
            Logger3.e("error: %s", e)
          }
        }
        return Unit
      }
      4 -> {
        val controller = payload as NoisePlayerController
        withContext(Dispatchers.IO, SuspendBlock(controller, null, 2) as suspend CoroutineScope.() -> Any?)
        // Playback resumes only after the IO block has finished. If that block throws, this line
        // is not reached.
        controller.resumePlayback()
        return Unit
      }
      5 -> {
        val fragment = payload as AudiobookFragment
        // collect suspends until the flow ends or this coroutine is cancelled.
        return fragment.viewModel.stateFlow.collect(UiUpdateCollector(fragment, 0))
      }
      6 -> {
        val activity = payload as BatchOperateEpisodesActivity
        return activity.viewModel.eventChannel.collect(UiUpdateCollector(activity, 1))
      }
      7 -> {
        val viewModel = payload as LiveAudioViewModel
        // The loading flag brackets the IO request and is cleared before the result is published.
        viewModel.loadingData.value = true
        val result = withContext(Dispatchers.IO, SuspendBlock(viewModel, null, 4) as suspend CoroutineScope.() -> Any?) as LiveTaskResult?
        viewModel.loadingData.value = false
        (viewModel.liveTaskResultData as androidx.lifecycle.MutableLiveData<LiveTaskResult?>?)?.value = result
        return Unit
      }
      8 -> {
        val viewModel = payload as UserProfileViewModel
        val items = withContext(Dispatchers.IO, SuspendBlock(viewModel, null, 6) as suspend CoroutineScope.() -> Any?) as List<*>?
        if (items != null && items.isNotEmpty()) {
          (viewModel.podcastList.value as MutableList<*>?)?.clear()
          @Suppress("UNCHECKED_CAST")
          (viewModel.podcastList.value as MutableList<Any?>?)?.addAll(items)
          // The list is changed in place, so assigning the same instance back is what notifies the
          // LiveData observers.
          viewModel.podcastList.value = viewModel.podcastList.value
        }
        return Unit
      }
      9 -> {
        val activity = payload as CommonWebViewActivity
        // The loading indicator stays up until the token check on IO has returned.
        activity.showLoading(R.string.loading)
        // The session token is checked on IO before the page loads, as the AI page opener does.
        val callback = CallInController(26)
        withContext(Dispatchers.IO) { callback.checkToken() }
        activity.hideLoading()
        // If the web view is null, the URL load is skipped.
        activity.webView?.loadUrl(activity.oriUrl)
        return Unit
      }
      10 -> {
        val context = payload as Context
        // Downloads are cancelled on IO first, and the status is then synced with the given
        // context on the caller's dispatcher.
        withContext(Dispatchers.IO) { DownloadManager2.cancelAllDownloads() }
        DownloadManager2.syncDownloadStatus(context)
        return Unit
      }
      12 -> {
        val viewModel = payload as CountViewModel
        // The IO result must be a non-null Number. An Int 5, for example, is stored as 5L.
        val count = (withContext(Dispatchers.IO, SuspendBlock(viewModel, null, 10) as suspend CoroutineScope.() -> Any?) as Number).toLong()
        viewModel.count.value = count
        return Unit
      }
      13 -> {
        // This arm, like the next three, waits for the IO block and discards its result.
        withContext(Dispatchers.IO, SuspendBlock(payload as FollowerListViewModel, null, 12) as suspend CoroutineScope.() -> Any?)
        return Unit
      }
      14 -> {
        withContext(Dispatchers.IO, SuspendBlock(payload as SharedViewModel, null, 13) as suspend CoroutineScope.() -> Any?)
        return Unit
      }
      15 -> {
        withContext(Dispatchers.IO, SuspendBlock(payload as FanClubViewModel, null, 14) as suspend CoroutineScope.() -> Any?)
        return Unit
      }
      16 -> {
        val viewModel = payload as LiveAudioViewModel
        // The tag is set right before each log call, so the message that follows is logged under
        // it.
        Logger3.instance.tag("LiveRoomViewModel")
        Logger3.instance.log(null, "enter live: req profile!")
        val profileInfo = withContext(Dispatchers.IO, SuspendBlock(viewModel, null, 17) as suspend CoroutineScope.() -> Any?) as UserProfileInfo?
        if (profileInfo != null) {
          // A null response and a response that is not ok both lead to the same unknown-error
          // toast and log.
          if (CommonBean.isOk(profileInfo)) {
            viewModel.userProfileInfoData.value = profileInfo
            if (viewModel.isHost) {
              // Room info (for the host) or the live task (for other users) is fetched in a
              // separate coroutine in viewModelScope. This arm returns without waiting for it.
              viewModel.viewModelScope.launch { LiveRoomInfoLoader(viewModel).fetchRoomInfo() }
            } else {
              viewModel.viewModelScope.launch { LiveRoomInfoLoader(viewModel).fetchLiveTask() }
            }
          } else {
            AppUtils2.toastResId(R.string.unknown_error, viewModel.getApplication<Application>())
            Logger3.instance.tag("LiveRoomViewModel")
            Logger3.instance.log(null, "live vm request profile error")
          }
        } else {
          AppUtils2.toastResId(R.string.unknown_error, viewModel.getApplication<Application>())
          Logger3.instance.tag("LiveRoomViewModel")
          Logger3.instance.log(null, "live vm request profile error")
        }
        return Unit
      }
      17 -> {
        val host = payload as LiveStatsHost
        val levelGoals = withContext(Dispatchers.IO, SuspendBlock(host, null, 18) as suspend CoroutineScope.() -> Any?) as LiveAchievementLevelGoalsResult?
        Logger3.d("req live achievement level goals result $levelGoals")
        // A null result reaches onError with null as its argument.
        if (levelGoals != null && levelGoals.getError() == null) {
          host.achievementData.value = levelGoals
        } else {
          host.onError(if (levelGoals != null) levelGoals.getError() else null)
        }
        return Unit
      }
      18 -> {
        // The result goes back through holder.element rather than the return value, so the caller
        // reads the holder after this arm finishes.
        val holder = payload as Ref.ObjectRef<Any?>
        try {
          // label is passed as the second argument of the liked-list request. execute() is a
          // blocking call made on the current thread.
          val body = ApiClient.api().updateLikedList(0, label).execute().body()
          // A null body is stored as null, and no timeout flag is set.
          holder.element = body
          if (body != null) {
            val episodes = body.episodes
            if (episodes != null && episodes.isNotEmpty()) {
              try {
                // holder.element is the same object as body, so this saves the episode list that
                // was just checked.
                DatabaseManager.saveEpisodes((holder.element as LikedListResult).episodes)
                // The flag is written only after the save succeeds. A save failure is logged and
                // leaves the flag unset.
                Analytics.getInstance().put(PbConf.twentyThreeHoursSeconds, "is_like_list_data_timeout", "timeout_flag")
              } catch (e: Exception) {
                Logger3.e("error: %s", e)
              }
            } else {
              // An empty or missing episode list still sets the flag, with a timeout of 300
              // instead of PbConf.twentyThreeHoursSeconds.
              Analytics.getInstance().put(300, "is_like_list_data_timeout", "timeout_flag")
            }
          }
        } catch (e: Exception) {
          // Any request failure is turned into a LikedListResult that carries the exception
          // message as its error.
          val likedListResult = LikedListResult()
          likedListResult.error = e.message
          holder.element = likedListResult
        }
        return Unit
      }
      19 -> {
        withContext(Dispatchers.IO, SuspendBlock(payload as PlaylistActivity, null, 22) as suspend CoroutineScope.() -> Any?)
        return Unit
      }
      21 -> {
        (payload as RemoteSettings).settingsCache.removeConfigs()
        return Unit
      }
      22 -> {
        val viewModel = payload as ResetPasswordViewModelB
        // The loading flag is cleared only after the result has been published.
        viewModel.loadingFlag.value = true
        val result = withContext(Dispatchers.IO, SuspendBlock(viewModel, null, 25) as suspend CoroutineScope.() -> Any?) as CommonBean?
        Logger3.d("reset password result = %s", result)
        viewModel.resultData.value = result
        viewModel.loadingFlag.value = false
        return Unit
      }
      24 -> {
        val viewModel = payload as ListViewModel
        val application: Application = viewModel.getApplication()
        // One stored ordering for the following list is used by both branches.
        val order = TokenStorage.getInt2(application, 0, "following_list_order_by")
        // A positive label is a folder id (label 3 loads folder 3). Zero or a negative label loads
        // all followed podcasts, sorted.
        return (if (label > 0) {
          val followingFolder = viewModel.folderDao.value.getFolderById(label)
          viewModel.followManager.value.loadPodcastsInFolder(followingFolder, order)
        } else {
          PodcastFollowManager.loadSortedFollowingPodcasts(order)
        })
      }
      26 -> {
        val activity = payload as UpdateEmailActivity
        // The collector is built with index 3, which routes events to this activity's handler.
        return activity.getViewModel().state.collect(UiUpdateCollector(activity, 3))
      }
      else -> {
        // Kinds 2, 11, 20, 23, 25 and 27 (a white-noise trigger) are constructed nowhere: their
        // arms are dropped.
        return Unit
      }
    }
  }
}
