/*
 * Holds the suspend bodies behind startup, launcher routing, home and auth event collection, and
 * the top-100 load. Three of them hand a numbered stage to AppStartupTask, run it on the IO
 * dispatcher, and then continue on the caller's context, so the LiveData writes and activity calls
 * that follow run where the caller resumed. handleLauncherIntent chooses between an app link, a
 * shortcut feature, a play-from-search query, the home screen, or a delayed runnable for users not
 * logged in. loadTop100 turns the fetched list into a random pick of at most 18 podcasts, seeds
 * the pending items with the first three, and reports failures through the error LiveData.
 */
package unnamed

import android.content.Context
import android.provider.MediaStore
import android.support.v4.media.session.MediaControllerCompat
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.json.PodcastsList
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity
import com.elrinix.app.podcast.ui.login.LauncherActivity
import com.elrinix.app.podcast.ui.login.WelcomeActivity
import java.util.ArrayList
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 * The stage 0 picks which job AppStartupTask runs; the caller suspends until that job finishes on the
 * IO dispatcher.
 */
suspend fun runStartupTask(context: Context) {
    withContext(Dispatchers.IO, AppStartupTask(context, null, 0) as suspend CoroutineScope.() -> Any?)
}

/**
 * Collects the flow only for its side effects. Values are dropped, and the call suspends until the
 * flow completes or the coroutine is cancelled.
 */
suspend fun collectPodcastFlow(flow: Flow<*>) {
    flow.collect()
}

suspend fun handleLauncherIntent(activity: LauncherActivity) {
    // The routing below runs only after the stage 1 job has finished on IO, and isInitializing is
    // cleared only at that point.
    withContext(Dispatchers.IO, AppStartupTask(activity, null, 1) as suspend CoroutineScope.() -> Any?)

    activity.isInitializing = false
    val intent = activity.intent
    // A null intent counts as no link. Otherwise ShareLinkHelper decides whether intent.data was
    // handled as an app link.
    val link = if (intent == null) false
    else ShareLinkHelper.handleAppLink(activity, intent.data, activity.lifecycleScope)

    if (link) // a link was opened, this activity is done
        activity.finish()
    else if (activity.isLoggedIn == true) {

        // Shortcut extras are read only for logged-in users. isLoggedIn is compared to true, so
        // null goes to the delayed branch. Each recognised feature opens home with that feature
        // and finishes, which skips the plain toNewHome() below.
        val shortcutIntent = activity.intent
        if (shortcutIntent != null) { // launched from a shortcut
            val action = shortcutIntent.action
            // getString falls back to an empty string for a missing key, but a null extras bundle
            // makes feature and query null. A null or empty query skips the search branch.
            val feature = shortcutIntent.extras?.getString("feature", "")
            val query = shortcutIntent.extras?.getString("query", "")
            Logger.debug("shortcuts in launcher activity: feature = $feature, query = $query, action = $action")

            if (feature == "downloaded-episodes") {
                activity.toNewHome(feature)
                activity.finish()
                return
            } else if (feature == "new-episodes") {
                activity.toNewHome(feature)
                activity.finish()
                return
            } else if (feature == "play-history") {
                activity.toNewHome(feature)
                activity.finish()
                return
            } else if (feature == "open-search") {
                // open-search passes an empty query as the second argument, unlike the other
                // feature routes.
                activity.toNewHome("open-search", "")
                activity.finish()
                return
            } else if (!TextUtils.isEmpty(query)) {
                // A play-from-search action starts playback directly through the media
                // controller's transport controls. If no controller is present, nothing plays, but
                // the activity still finishes.
                if (action != null && action == MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH) {
                    val mediaController = MediaPlaybackManager.controllerLiveData.value as MediaControllerCompat?
                    val transportControls =
                        if (mediaController == null) null else mediaController.getTransportControls()
                    transportControls?.playFromSearch(query, null)
                } else {
                    // Any other action that carries a query opens home in search mode. For
                    // example, the query "news" gives toNewHome("search-podcast", "news").
                    activity.toNewHome("search-podcast", query)
                }
                activity.finish()
                return
            }
        }

        // Reached when no shortcut matched. Unlike the branches above, the activity is not
        // finished here.
        activity.toNewHome()

    } else {
        val handler = activity.handler
        // Passing null removes every pending callback and message on this handler, so repeated
        // launches leave only the one runnable posted 100 ms later.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(ActionRunnable(activity, 6), 100)
    }
}

suspend fun observeHomeEvents(activity: NewHomeActivity) {
    // Suspends for as long as homeEvents keeps emitting, passing each event to the collector bound
    // to this activity.
    activity.homeViewModel.homeEvents.collect(ActivityEventCollector(activity, 1))
}

suspend fun loadTop100(viewModel: ItemsViewModel) {
    @Suppress("UNCHECKED_CAST")
    val items = viewModel.items as MutableLiveData<ArrayList<Podcast>?>

    // Loading is switched on before the IO request. It is switched off at the end of every path
    // that returns normally, the three error paths included.
    viewModel.showLoading(true)
    // Stage 2 supplies the response. A null result is reported as an error rather than thrown.
    val result = withContext(Dispatchers.IO, AppStartupTask(viewModel, null, 2) as suspend CoroutineScope.() -> Any?) as PodcastsList?

    if (result != null) {
        if (result.error == null) {
            if (result.podcasts != null && result.podcasts.size > 0) {
                // The list is cleared and refilled in place, so items keeps the same ArrayList
                // instance. If items holds null, nothing is added and only the notify below runs.
                if (items.value != null) {
                    items.value!!.clear()
                }

                if (items.value != null) {
                    viewModel.top100Cache.value!!
                    val podcasts: List<Podcast> = result.podcasts
                    // picks 18 distinct podcasts at random, taken from the first 30 when there are that many
                    val tempTop100List = ArrayList<Podcast>()
                    val pickedIndexes = ArrayList<Int>()
                    val random = Random()
                    // There are three cases. With 30 or more podcasts, 18 are kept from the first
                    // 30. With fewer than 18, every podcast is kept in shuffled order. With 18 to
                    // 29, 18 are kept from the whole list. For example, with 25 podcasts indexes
                    // are drawn from 0..24, and duplicates are redrawn until 18 distinct ones are
                    // held. Each loop ends because the list it draws from always has at least as
                    // many distinct indexes as the loop needs.
                    if (podcasts.size >= 30) {
                        val top30 = podcasts.subList(0, 30)
                        while (pickedIndexes.size < 18) {
                            val index = random.nextInt(top30.size)
                            if (!pickedIndexes.contains(index)) {
                                pickedIndexes.add(index)
                                tempTop100List.add(top30[index])
                            }
                        }
                    } else if (podcasts.size < 18) {
                        while (pickedIndexes.size < podcasts.size) {
                            val index = random.nextInt(podcasts.size)
                            if (!pickedIndexes.contains(index)) {
                                pickedIndexes.add(index)
                                tempTop100List.add(podcasts[index])
                            }
                        }
                    } else {
                        while (pickedIndexes.size < 18) {
                            val index = random.nextInt(podcasts.size)
                            if (!pickedIndexes.contains(index)) {
                                pickedIndexes.add(index)
                                tempTop100List.add(podcasts[index])
                            }
                        }
                    }
                    Logger.debug("top 100 service sort top100list result = %d", tempTop100List.size)
                    items.value!!.addAll(tempTop100List)
                }

                if (items.value != null) {
                    // The first three picks, or all of them when there are fewer, are appended to
                    // the pending items. Existing pending items are not cleared here.
                    if (items.value!!.size >= 3) {
                        viewModel.getPendingItems().addAll(items.value!!.subList(0, 3))
                    } else {
                        viewModel.getPendingItems().addAll(items.value!!)
                    }
                }

                // The list was changed in place, which LiveData does not detect, so the same list
                // is set again to push it to observers.
                items.setValue(items.value) // notify active observers get latest data
            } else {
                // A response with no error but a null or empty podcasts list is reported as an
                // error and leaves items untouched.
                viewModel.getErrorLiveData().setValue("podcast is null or size is 0")
            }
        } else {
            viewModel.getErrorLiveData()
                .setValue("request result error = " + result.error)
        }
    } else {
        viewModel.getErrorLiveData().setValue("request result is null")
    }

    viewModel.showLoading(false)
}

suspend fun collectAuthLoading(activity: WelcomeActivity) {
    // viewModel is read through .value before its loading flow is collected. Collection lasts as
    // long as the flow emits.
    activity.viewModel.value.loading
        .collect(ActivityEventCollector(activity, 3))
}
