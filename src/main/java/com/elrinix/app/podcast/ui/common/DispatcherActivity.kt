/*
 * Routes an incoming launch to the right screen and then closes itself. Without an access token it
 * sends the user to login. Otherwise it first reads an app-link Uri, whose "action" query
 * parameter picks an episode, live room or podcast. If that yields nothing, it reads the extras of
 * a push notification, whose nested "data" bundle carries an action and its ids. Many targets are
 * started with createHomeIntent as the first Intent, so leaving the target lands on the home
 * screen, and every exit path sets needsSetup to false before the activity finishes.
 */
package com.elrinix.app.podcast.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.categories.TopicListActivity
import com.elrinix.app.podcast.ui.comments.ManageCommentsActivity
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity
import com.elrinix.app.podcast.ui.liveroom.CheckAndPaymentActivity
import com.elrinix.app.podcast.ui.liveroom.fansclub.ActivateFansClubActivity
import com.elrinix.app.podcast.ui.personalcenter.PodcastNotificationSettingsActivity
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity
import kotlinx.coroutines.launch
import unnamed.AppUtils2
import unnamed.BackgroundTaskCoroutine
import unnamed.BaseThemedActivity
import unnamed.DatabaseManager
import unnamed.DelegatingInvoker
import unnamed.GeneralUtils
import unnamed.Logger4
import unnamed.MediaPlaybackManager
import unnamed.TaskUtils
import unnamed.TokenStorage

class DispatcherActivity : BaseThemedActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispatcher)

        var intent = intent
        Logger4.d("on new create: %s, action = %s", intent, intent?.action)

        // An empty or missing token skips all routing; after the login redirect the code falls
        // through to the shared finish at the end of onCreate.
        if (TextUtils.isEmpty(TokenStorage.getAccessToken(this))) {
            AppUtils2.redirectToLoginOnRefreshFailure(this)
        } else {

            //Scenario 1: handle app links
            Logger4.d("handle app links: data = %s", this.intent.data)
            // Each recognized app-link action finishes and returns here; an unknown or absent
            // action falls through to the notification branch. Example:
            // ?action=openPodcast&podcastId=7&podcastIdTag=a calls openPodcast("7", "a", null,
            // null).
            var data: Uri? = this.intent.data
            if (null != data) {
                val action = data.getQueryParameter("action")
                // Actions compare case-insensitively, so OPENEPISODE also matches; a missing
                // parameter is null and matches nothing.
                if ("openEpisode".equals(action, ignoreCase = true)) {

                    val epiId = data.getQueryParameter("episodeId")
                    val epiIdTag = data.getQueryParameter("episodeIdTag")
                    val pdcId = data.getQueryParameter("podcastId")
                    val pdcIdTag = data.getQueryParameter("podcastIdTag")
                    Logger4.d(
                        "app link action = %s, epiId = %s, epiIdTag = %s, pdcId= %s, pdcIdTag = %s",
                        action, epiId, epiIdTag, pdcId, pdcIdTag
                    )
                    // Both ids are needed; if either is empty nothing opens, yet the activity
                    // still finishes.
                    if (!TextUtils.isEmpty(epiId) && !TextUtils.isEmpty(epiIdTag)) {
                        // Home is started first with CLEAR_TOP and NEW_TASK, then playback is
                        // launched on top of it.
                        startActivity(createHomeIntent())
                        // TextUtils.isEmpty gives Kotlin no smart cast, so this null check is what
                        // lets the ids pass as non-null Strings.
                        if (epiId != null && epiIdTag != null) {
                            MediaPlaybackManager.launchPlayback(this, epiId, epiIdTag, null, false)
                        }
                    }
                    needsSetup = false
                    finish()
                    return
                } else if ("openLiveRoom".equals(action, ignoreCase = true)) {
                    val liveTaskId = data.getQueryParameter("live_task_id")
                    // An empty live_task_id opens nothing; the activity closes either way.
                    if (!TextUtils.isEmpty(liveTaskId)) {
                        openLiveRoom(liveTaskId)
                    }
                    needsSetup = false
                    finish()
                    return
                } else if ("openPodcast".equals(action, ignoreCase = true)) {
                    val pdcId = data.getQueryParameter("podcastId")
                    val pcdIdTag = data.getQueryParameter("podcastIdTag")
                    Logger4.d("app link id = %s, tag = %s", pdcId, pcdIdTag)
                    // Podcast id and tag must both be nonempty before the podcast page is stacked
                    // over home.
                    if (!TextUtils.isEmpty(pdcId) && !TextUtils.isEmpty(pcdIdTag)) {
                        openPodcast(pdcId, pcdIdTag, null, null)
                    }
                    needsSetup = false
                    finish()
                    return
                }
            }

            //Scenario 2: handle push notifications
            intent = getIntent()
            // Reached when there was no Uri, or when its action matched none of the three app-link
            // actions.
            val bundle = intent?.extras
            if (bundle != null) {
                // Intents with this action only have their extras logged; no screen is opened.
                if ("com.elrinix.app.podcast.fcm.handler" == intent!!.action) {
                    Logger4.d("bundle = %s", bundle)
                } else {
                    // Notification fields live in a nested "data" Bundle; without it, or without
                    // an "action" key in it, the invalid-parameter toast is shown instead.
                    val dataBundle = bundle["data"] as Bundle?
                    if (dataBundle != null && dataBundle["action"] != null) {
                        val action = dataBundle["action"] as String?
                        val notificationId = dataBundle["notification_log_id"] as String?
                        Logger4.d("handle notification action = %s, notification_id=%s", action, notificationId)
                        // These four actions share one path: home, then playback when both episode
                        // id and tag are present.
                        if ("showEpisode".equals(action, ignoreCase = true)
                            || "PBAPP-newEpisode".equals(action, ignoreCase = true)
                            || "audio_player".equals(action, ignoreCase = true)
                            || "PBAPP-hotEpisode".equals(action, ignoreCase = true)
                        ) {
                            val epiId = dataBundle["episode_id"] as String?
                            val epiIdTag = dataBundle["episode_id_tag"] as String?
                            Logger4.d("handleNotification:episode id = %s, id tag = %s", epiId, epiIdTag)

                            startActivity(createHomeIntent())
                            if (epiId != null && epiIdTag != null) {
                                MediaPlaybackManager.launchPlayback(this, epiId, epiIdTag, null, false)
                            }
                            // Taken together the three tests hold only for PBAPP-hotEpisode, so
                            // only that action logs the hot-episode event.
                            if (!"showEpisode".equals(action, ignoreCase = true)
                                && !"PBAPP-newEpisode".equals(action, ignoreCase = true)
                                && "PBAPP-hotEpisode".equals(action, ignoreCase = true)
                            ) {
                                GeneralUtils.analytics?.logEvent("notification_click_hot_episode", null)
                            }
                        } else if ("new_comment_received".equals(action, ignoreCase = true)) {
                            Logger4.log("notification action = new_comment_received")
                            // Opened alone with a slide animation, without a home Intent beneath
                            // it.
                            val myIntent = Intent(this, ManageCommentsActivity::class.java)
                            startActivity(myIntent, AppUtils2.getSlideAnimationBundle(this))
                            GeneralUtils.analytics?.logEvent("notification_click_comments", null)
                        } else if ("premium_subscriber" == action) {
                            val podcastId = dataBundle["podcast_id"] as String?
                            val podcastIdTag = dataBundle["id_tag"] as String?
                            Logger4.d("premium_subscriber:%s, %s", podcastId, podcastIdTag)
                            DatabaseManager.onPremiumSuccess(podcastId!!)
                            openPodcast(podcastId, podcastIdTag, null, null)
                        } else if ("details_of_new_episode" == action) {
                            // Opens the same podcast page as openPodcast elsewhere, but with the
                            // episode id and the sub page "epi_detail" filled in.
                            var podcastId = dataBundle["podcast_id"] as String?
                            var podcastIdTag = dataBundle["id_tag"] as String?
                            var episodeId = dataBundle["episode_id"] as String?
                            openPodcast(podcastId, podcastIdTag, episodeId, "epi_detail")
                        } else if ("notification_settings_on_new_episode" == action) {
                            //bring up episode notification setting page
                            startActivity(Intent(this, PodcastNotificationSettingsActivity::class.java))
                        } else if ("PBAPP-liveAudioStart-v2".equals(action, ignoreCase = true)) {
                            // Unlike the app-link path, no emptiness check is made here; the id
                            // goes to openLiveRoom as read, null included.
                            val liveTaskId = dataBundle.getString("live_task_id")
                            Logger4.d("action = %s, live_task_id = %s", action, liveTaskId)
                            openLiveRoom(liveTaskId)
                        } else if ("PBAPP-live_host_invite".equals(action, ignoreCase = true)) {
                            val liveTaskId = dataBundle.getString("live_task_id")
                            openLiveRoom(liveTaskId)
                        } else if ("new_category_received".equals(action, ignoreCase = true)) {
                            val topicId = dataBundle.getString("id")
                            val topicTitle = dataBundle.getString("title")
                            Logger4.d("enter category list: id = %s, title = %s", topicId, topicTitle)
                            // Starting both Intents together puts the topic list directly above
                            // home, carrying the title and id under these keys.
                            val topicIntent = Intent(this, TopicListActivity::class.java)
                            topicIntent.putExtra("EXTRA_TOPIC_TITLE", topicTitle)
                            topicIntent.putExtra("EXTRA_TOPIC_ID", topicId)
                            startActivities(arrayOf(createHomeIntent(), topicIntent))
                        } else if ("PBAPP-newLivePost".equals(action, ignoreCase = true)) {
                            //new-live-post
                            val liveChannelId = dataBundle.getString("channel_id")
                            val livePostId = dataBundle.getString("live_post_id")
                            val hostId = dataBundle.getString("host_id")
                            val hostUserTag = dataBundle.getString("host_id_tag")
                            Logger4.d(
                                "enter fan club: live channel id = %s, live post id = %s, host id = %s, host id tag = %s",
                                liveChannelId, livePostId, hostId, hostUserTag
                            )
                            // host_user_id goes into the Intent as an Int parsed from the
                            // notification's string; the tag and the other ids go in as Strings.
                            val hostUserId = hostId!!.toInt()
                            val fcIntent = Intent(this, ActivateFansClubActivity::class.java)
                            fcIntent.putExtra("channel_id", liveChannelId)
                            fcIntent.putExtra("host_user_id", hostUserId)
                            fcIntent.putExtra("host_user_id_tag", hostUserTag!!)
                            fcIntent.putExtra("target_live_post_id", livePostId)
                            // The cast picks the String overload of putExtra, since a bare null
                            // would match several overloads.
                            fcIntent.putExtra("target_parent_comment_id", null as String?)
                            fcIntent.putExtra("target_sub_comment_id", null as String?)
                            AppUtils2.startActivityWithAnimation(this, fcIntent)
                        } else if ("new_live_post_comment_received".equals(action, ignoreCase = true)) {
                            // The channel and post ids are only logged; the comments screen opens
                            // without them.
                            val liveChannelId = dataBundle.getString("live_channel_id")
                            val livePostId = dataBundle.getString("live_post_id")
                            Logger4.d("enter manage comments: channel id = %s, post id = %s", liveChannelId, livePostId)
                            startActivity(
                                Intent(this, ManageCommentsActivity::class.java),
                                AppUtils2.getSlideAnimationBundle(this)
                            )
                        } else if ("PBAPP-aiEpisode".equals(action, ignoreCase = true)) {
                            Logger4.d("ai episodes notification is clicked")
                            val podcastId = dataBundle.getString("podcast_id")
                            dataBundle.getString("podcast_id_tag")
                            val scope = lifecycleScope
                            // podcastId reaches the background task only through this invoker.
                            val invoker = DelegatingInvoker(4, this, podcastId)
                            // The page opens after the token check: this screen finishes then, not at once (which
                            // cancelled the check and the page with its lifetime).
                            scope.launch { BackgroundTaskCoroutine(invoker, this@DispatcherActivity, 2).run(); finish() }
                            // Set here because this branch returns before the shared finish below;
                            // the coroutine calls finish itself once the task has run.
                            needsSetup = false
                            return
                        }
                    } else {
                        Logger4.log("it is not a valid parameter.")
                        AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param))
                    }
                }
            } else {
                // No extras at all: nothing is opened and the activity simply finishes.
                Logger4.log("It is not launched by notification.")
            }
        }
        // Shared exit for the login redirect, the FCM-handler action, unmatched or invalid
        // notifications, and every notification action that does not return early.
        needsSetup = false
        finish()
    }

    /**
     * Builds a fresh Intent on each call. As the first element of startActivities it puts home at
     * the bottom of the new stack, and CLEAR_TOP removes activities above an existing home
     * instance.
     */
    fun createHomeIntent(): Intent {
        val hIntent = Intent(this, NewHomeActivity::class.java)
        hIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        return hIntent
    }

    /**
     * Any argument may be null and is stored as given; SINGLE_TOP reuses a PodcastActivity already
     * on top instead of stacking another.
     */
    fun openPodcast(podcastId: String?, podcastIdTag: String?, episodeId: String?, subPage: String?) {
        val podcastIntent = Intent(this, PodcastActivity::class.java)
        podcastIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        podcastIntent.putExtra("podcast_id", podcastId)
        podcastIntent.putExtra("id_tag", podcastIdTag)
        podcastIntent.putExtra("from", "")
        podcastIntent.putExtra("sub_page", subPage)
        podcastIntent.putExtra("episode_id", episodeId)
        startActivities(arrayOf(createHomeIntent(), podcastIntent))
    }

    /**
     * Starts CheckAndPaymentActivity over home with the live task id, which may be null when it
     * comes from the notification paths.
     */
    fun openLiveRoom(liveTaskId: String?) {
        val intent = Intent(this, CheckAndPaymentActivity::class.java)
        intent.putExtra("live_task_id", liveTaskId)
        startActivities(arrayOf(createHomeIntent(), intent))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
