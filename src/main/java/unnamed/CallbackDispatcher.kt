/*
 * Routes one callback object to many unrelated handlers: `kind` picks the branch in `invoke`, and
 * `target` holds the screen, view model, callback or state that branch works on. Each branch casts
 * `target` and the argument `p` to the types it expects, so a wrong `kind`/`target` pairing throws
 * `ClassCastException` at call time. Kinds 0, 16 and 27 and the fallback branch return data. The
 * other branches act mostly for their side effects. Any unmatched `kind`, including gaps such as 1
 * or 6, reaches the playback-progress fallback, which requires `target` to be a
 * `PlayerLayoutBinding`.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.tabs.TabLayout
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.events.PlayerProgressEvent
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.LiveAchievementLiveResult
import com.elrinix.app.podcast.model.LiveBackgroundBean
import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.PlayHistory
import com.elrinix.app.podcast.model.PlayPosition
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.StartLiveShowResult
import com.elrinix.app.podcast.model.json.UserProfileInfo
import com.elrinix.app.podcast.player.AudioPlayerService
import com.elrinix.app.podcast.ui.downloads.EpisodeDownloadsActivity
import com.elrinix.app.podcast.ui.personalcenter.FeedbackActivity
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAddMusicDialog
import com.elrinix.app.podcast.ui.personalcenter.DownloadPodcastSettingsActivity
import com.elrinix.app.podcast.ui.publish.PickAndCropImageActivity
import java.io.FileNotFoundException
import java.util.Locale
import java.util.concurrent.Callable

/**
 * `target` is never checked before casting, so the caller must pair it with the `kind` whose
 * branch expects its type.
 */
class CallbackDispatcher(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        // Renders a collection element, printing a placeholder instead of the element when the
        // collection contains itself, which avoids endless recursion.
        0 -> if (p === target) "(this Collection)" else p.toString()
        2 -> with(target as LiveAchievementViewModel) {
            // Loading is cleared before the result is checked, so a null result or null badges
            // still ends the spinner and keeps the old achievements.
            loadingState().value = false
            (p as LiveAchievementLiveResult?)?.badges?.let {
                achievements.value = it
            }
            Unit
        }
        3 -> with(target as FanClubViewModel3) {
            loadingState.value = false
            val bean = p as CommonBean?
            if (bean != null) {
                if (bean.error == null) {
                    // Sets true and then false at once, so the stored value always ends as false
                    // after the signal.
                    updateSuccess.value = true
                    updateSuccess.value = false
                    // Only a result without an error triggers the reload. A null bean just clears
                    // loading.
                    reload(true)
                } else {
                    showError(bean.error)
                }
            }
            Unit
        }
        4 -> (target as AddBookmarkFragment).run {
            binding.pbLoading.visibility =
                if (p as Boolean) View.VISIBLE else View.GONE
            Unit
        }
        5 -> (target as AudiobookFragment).run {
            val refreshing = p as Boolean
            // Posted to the layout's queue so the flag is applied on the view's thread after
            // pending layout work.
            binding.refreshLayout.post { binding.refreshLayout.isRefreshing = refreshing }
            Unit
        }
        7 -> (target as BasicLiveInfoFragment).run {
            // The submit text uses the enabled colour only when items exist and `p` is positive,
            // for example 3 items and `p` = 1. Zero on either side selects the dimmed colour.
            if (viewModel.items.size > 0 && p as Int > 0) {
                binding.btnSubmit.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.default_text_color))
            } else {
                binding.btnSubmit.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.list_item_little))
            }
            Unit
        }
        8 -> (target as CheckAndPaymentActivity).run {
            // Both true and null show the dialog; only an explicit false hides it.
            if (p as Boolean? == false) {
                hideLoading()
            } else {
                val message = getString(R.string.loading)
                val cancelHandler = CancelHandler(this, 0)
                // Reuses the activity's existing dialog handler, creating and storing one on the
                // first call.
                val handler = loadingDialog ?: ApiSessionHandler().also { loadingDialog = it }
                handler.showProgressDialog(this, message, R.color.common_loading_color, cancelHandler)
            }
            Unit
        }
        10 -> (target as DownloadPodcastSettingsActivity).run {
            (p as PodcastSwitchData).run {
                Logger4.d("load switch data, podcast title = ${podcast.title}, on off = $enabled")
                // Records the switch state per podcast id, so a repeated id overwrites the earlier
                // value.
                checkedStates[podcast.id] = enabled
            }
            Unit
        }
        11 -> (target as EpisodeDownloadsActivity).run {
            Logger4.d(
                "mNavController.currentDestination?.route = " +
                        "${getNavController().currentDestination?.route}, is group by pdc: $p",
            )
            // A value of 4 selects the per-podcast grouping. Each navigation pops the route being
            // left (inclusive, without saving state), so the two routes never stack on top of each
            // other.
            if (p as Int? == 4) {
                (mBinding.firstView as LinearLayout).visibility = View.GONE
                // Navigates only when the current route differs from the target, so repeated
                // values cause no extra navigation.
                if (getNavController().currentDestination?.route == "route_downloads") {
                    getNavController().navigate(
                        "route_downloads_by_podcast",
                        NavOptions.Builder()
                            .setPopUpTo("route_downloads", true, false).build())
                }
            } else if (getNavController().currentDestination?.route == "route_downloads_by_podcast") {
                getNavController().navigate(
                    "route_downloads",
                    NavOptions.Builder().setPopUpTo("route_downloads_by_podcast", true, false)
                        .build())
            }
            Unit
        }
        // The dialog shows the server message on success or the error text otherwise.
        12 -> (target as FeedbackActivity).run {
            val bean = p as CommonBean?
            if (bean != null) {
                val builder = AlertDialog.Builder(this)
                if (bean.error == null) {
                    builder.setMessage(bean.msg)
                } else {
                    builder.setMessage(bean.error)
                }
                builder.setTitle(R.string.message_title)
                // OK closes the screen after a successful send, as FeedbackActivity's own dialog.
                builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss(); if (bean.error == null) onBackPressed() }
                builder.create().show()
            }
            Unit
        }
        // Same flow as kind 12, but the OK label comes from the app's own string resource.
        13 -> (target as FeedbackActivity).run {
            val bean = p as CommonBean?
            if (bean != null) {
                val builder = AlertDialog.Builder(this)
                if (bean.error == null) {
                    builder.setMessage(bean.msg)
                } else {
                    builder.setMessage(bean.error)
                }
                builder.setTitle(R.string.message_title)
                builder.setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss(); if (bean.error == null) onBackPressed() }
                builder.create().show()
            }
            Unit
        }
        14 -> (target as FollowingFragment).run {
            Logger4.d("req menu list: $p")
            (p as List<*>?)?.let {
                // Two pages when the menu list contains "live_post", otherwise one.
                val count = if (it.contains("live_post")) 2 else 1
                Logger4.d("req post page: item count = ${pagerAdapter!!.itemCount}, item count = $count")
                // The adapter count is switched between 1 and 2 by inserting or removing page
                // index 1, so page 0 is never touched.
                if (pagerAdapter!!.itemCount != count) {
                    if (pagerAdapter!!.itemCount == 1) {
                        pagerAdapter!!.itemCount = 2
                        pagerAdapter!!.notifyItemInserted(1)
                    } else {
                        pagerAdapter!!.itemCount = 1
                        pagerAdapter!!.notifyItemRemoved(1)
                    }
                }
                // The tab strip and its companion view are shown only when a second page exists.
                if (pagerAdapter!!.itemCount == 1) {
                    binding?.let { b -> (b.tertiaryView as TabLayout).visibility = View.GONE }
                    binding?.let { b -> (b.secondaryView as View).visibility = View.GONE }
                } else {
                    binding?.let { b -> (b.tertiaryView as TabLayout).visibility = View.VISIBLE }
                    binding?.let { b -> (b.secondaryView as View).visibility = View.VISIBLE }
                }
            }
            Unit
        }
        16 -> (target as Episode).run {
            // Saves the episode only if it is not already stored, then returns its id whatever `p`
            // was.
            if (DatabaseManager.findEpisode(id) == null) {
                DatabaseManager.saveEpisode(this)
            }
            id
        }
        17 -> (target as LiveAddMusicDialog).run {
            if (dialog?.isShowing == true) {
                Logger4.d("live bg music timer is playing index = %d", isPlayingIndex?.value)
                // Refreshes only the playing row, falling back to row 0 when no index is set.
                adapter?.notifyItemChanged(isPlayingIndex?.value ?: 0)
            }
            Unit
        }
        18 -> (target as GiftMenuHolder).run {
            Logger4.d(
                "new selected live gift = ${(p as LiveRoomGift?)?.name}, " +
                        "current position = $currentPosition",
            )
            // Redraws the whole gift list. The result is null when the adapter is missing.
            mAdapter?.notifyDataSetChanged()
        }
        19 -> (target as LiveInviteCoHostDialogFragment).run {
            if (p == true) {
                dismiss()
            }
            Unit
        }
        20 -> (target as DispatchingApiCallback).run {
            val bean = p as LiveBackgroundBean?
            Logger4.d("request live bg image upload last finish: result = $bean")
            // Success needs a non-null bean with no error and a non-empty image URL. Every other
            // case, including a null result, reports failure with a null argument.
            if (bean != null && bean.error == null &&
                !TextUtils.isEmpty(bean.backgroundImage)) {
                onSuccess(bean.backgroundImage)
            } else {
                onFailure(null)
            }
            Unit
        }
        21 -> (target as MutableState<Boolean>).run {
            value = true
            Logger4.d("on drag:start")
        }
        24 -> (target as MyLiveViewModel).run {
            taskSearchResult.value = p as StartLiveShowResult?
            showLoading(false)
            Logger4.d("start live show ok: $p")
        }
        26 -> (target as ApiCallback<Any?>).run {
            val bean = p as UserProfileInfo?
            if (bean != null) {
                if (bean.error == null) {
                    onSuccess(bean)
                } else {
                    onError(bean.error)
                }
            }
            Unit
        }
        27 -> {
            var bitmap: Bitmap? = null
            (target as PickAndCropImageActivity).run {
                val uri = p as Uri
                try {
                    val options = BitmapFactory.Options()
                    // The first pass reads only the image bounds, so no pixels are allocated.
                    options.inJustDecodeBounds = true
                    val resolver = contentResolver
                    val stream = resolver.openInputStream(uri)
                    Logger4.d("2")
                    stream.use { BitmapFactory.decodeStream(it, null, options) }
                    Logger4.d("out width = %d, out height = %d", options.outWidth, options.outHeight)
                    val maxLength = resources.displayMetrics.widthPixels
                    var scale = 1
                    // The sample size is the rounded-up ratio of image width to screen width. For
                    // example, width 3000 on a 1080-pixel screen gives (3000 + 1079) / 1080 = 3.
                    // Images no wider than the screen keep scale 1.
                    if (options.outWidth > maxLength) {
                        // rounded-up ratio of image width to screen width
                        scale = maxOf((options.outWidth + maxLength - 1) / maxLength, 1)
                    }
                    Logger4.d("in sample size = %d", scale)
                    Logger4.d("scr width = %d, scale = %d", maxLength, scale)
                    val options2 = BitmapFactory.Options()
                    options2.inJustDecodeBounds = false
                    options2.inSampleSize = scale
                    // The stream is reopened because the bounds pass consumed the first one.
                    bitmap = resolver.openInputStream(uri).use {
                        BitmapFactory.decodeStream(it, null, options2)
                    }
                } catch (e2: FileNotFoundException) {
                    Logger4.d("FileNotFoundException:%s", e2.message)
                    Logger4.error("error: %s", e2)
                    bitmap = null
                }
            }
            bitmap
        }
        else -> with(target as PlayerLayoutBinding) {
            val ticks = p as Long?
            try {
                val controller = secondView as AudioPlayerController
                val event = seventhView as PlayerProgressEvent
                val playPosition = fifthView as PlayPosition
                val currentItem = controller.currentPlayingItem
                // The progress tick does nothing unless the player is playing and an item is
                // loaded, and then it returns null.
                if (controller.player.isPlaying && currentItem != null) {
                    val episode = currentItem.episode
                    val id = episode.id
                    val idTag = episode.idTag
                    val duration = controller.safeDuration
                    val position = controller.safePosition
                    val episodeDuration = controller.episodeDuration
                    event.episodeId = id
                    event.position = position
                    event.duration = duration
                    event.parsedDuration = episodeDuration
                    // Progress is published on every playing tick before any history work.
                    onPlayerProgress(event)
                    if (PlayedHistory.playedEpisodesMap.containsKey(id)) {
                        (thirdView as PlayedEpisodeStore).markEpisodesPlayed(
                            root as AudioPlayerService?,
                            listOf(episode), false)
                    }
                    // History is persisted only for positive tick counts, so tick 0 publishes
                    // progress but saves nothing.
                    if (ticks!! > 0L) {
                        val lastHistory = sixthView as PlayHistory?
                        if (lastHistory != null && lastHistory.epiId != id &&
                            ((sixthView as PlayHistory?)?.position ?: 0) > 0) {
                            PlayHistoryManager.updatePlayHistory(sixthView as PlayHistory)
                        }
                        // between saves only the cached entry of the same episode is updated
                        if (ticks % 15L != 0L && (sixthView as PlayHistory?)?.epiId == id) {
                            (sixthView as PlayHistory?)?.position = (controller.safePosition / 1000L).toInt()
                            (sixthView as PlayHistory?)?.durationFromPlayer =
                                (controller.safeDuration / 1000L).toInt()
                            return@with playPosition
                        }
                        playPosition.setEpisode_id(id)
                        playPosition.setPlay_position(controller.safePosition / 1000L)
                        // Prefers the cached entry, then the manager's cache by id, and otherwise
                        // a new record.
                        val history = if (id == (sixthView as PlayHistory?)?.epiId) {
                            sixthView as PlayHistory
                        } else {
                            PlayHistoryManager.historyCache[id] as PlayHistory?
                                ?: PlayHistory(id,
                                    "", System.currentTimeMillis(),
                                    0, 0)
                        }
                        history.epiIdTag = idTag
                        history.position = (controller.safePosition / 1000L).toInt()
                        history.durationFromPlayer =
                            (controller.safeDuration / 1000L).toInt()
                        // The saved entry becomes the cache for the next tick's same-episode
                        // check.
                        sixthView = history
                        PlayHistoryManager.updatePlayHistory(history)
                        // Returns the updated play position. Any exception is logged and yields
                        // null.
                        return@with playPosition
                    }
                }
            } catch (e2: Exception) {
                Logger4.error("error: $e2")
            }
            null
        }
    }
}
