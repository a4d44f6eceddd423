/*
 * Drives the live call-in banner and wraps several podcast server requests. The companion's
 * updateCallInView picks the banner's colour, text and buttons from the user's call-in state, or
 * from the view model's toast message id. showCallInView and hideView share the one pending
 * dismiss task kept in DialogHelper.dismissRunnable. Violation options and reports go through two
 * kinds of function: suspend functions that run the call on Dispatchers.IO, and blocking companion
 * calls that keep results or report flags in Analytics. The instance's mode changes what evaluate
 * and toString return.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.google.firebase.database.core.utilities.Predicate
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile
import com.elrinix.app.podcast.model.json.CommonBean
import com.elrinix.app.podcast.model.json.ViolationOptionResult
import java.lang.reflect.Type
import java.util.Locale
import java.util.logging.Level
import kotlin.jvm.internal.Ref
import rx.Producer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * mode is read only by evaluate (12 negates) and toString (18 and 19); any other value gives the
 * default behaviour.
 */
class CallInController(@JvmField val mode: Int) : DurationFormatter, Producer,
    Predicate<Any?>, ViewPropertyAnimatorListener {

    /**
     * Whole seconds come from truncating the float, and minutes are not capped at 59. For example,
     * 125.7 gives 125 s, 2 min and 5 s, so "02:05"; 3700 gives "61:40".
     */
    override fun formatDuration(value: Float): String {
        val totalSeconds = value.toLong()
        val minutes = (totalSeconds / 60L).toInt()
        return String.format(Locale.US, "%02d:%02d", minutes, (totalSeconds - minutes * 60).toInt())
    }

    /**
     * No exception from the call escapes: a failure is logged and returned as a new CommonBean
     * whose error holds the exception's message, so callers check error rather than catch.
     */
    suspend fun checkToken(): CommonBean? {
        var commonBean: CommonBean?
        try {
            commonBean = ApiClient.getRestApiExt().checkToken("") as CommonBean?
        } catch (e: Exception) {
            Logger3.e("checkToken error: " + e.message)
            commonBean = CommonBean().apply { error = e.localizedMessage }
        }
        Logger3.d("checkToken: $commonBean")
        return commonBean
    }

    /**
     * o must be a non-null Boolean, since a null or another type makes the cast throw.
     */
    override fun evaluate(o: Any?): Boolean {
        return when (mode) {
            12 -> !(o as Boolean)
            else -> o as Boolean
        }
    }

    fun logError(level: Level, message: String, e: Throwable) {
        println("[$level] $message")
        e.printStackTrace(System.out)
    }

    fun log(level: Level, message: String) {
        println("[$level] $message")
    }

    /**
     * Null arguments are sent as empty strings. The result is the server's response, or a
     * CommonBean carrying the exception message when the request throws.
     */
    suspend fun submitPodcastViolation(
        violationId: String?,
        reason: String?,
        commentId: String?,
        podcastId: String?,
        podcastIdTag: String?,
        episodeId: String?,
        episodeIdTag: String?
    ): Any? {
        val resultRef = Ref.ObjectRef<Any?>()
        Logger3.d(
            "submit violation id = %s, reason = %s, comment id = %s, podcast id = %s, podcast id tag= %s, episode id = %s, episode id tag = %s",
            violationId, reason, commentId, podcastId, podcastIdTag, episodeId, episodeIdTag
        )
        // The block stores its outcome in resultRef
        withContext(Dispatchers.IO) {
            // A comment id reports the comment; otherwise the podcast/episode is reported.
            resultRef.element = try {
                // An empty comment id counts the same as null, so it falls through to the podcast
                // report.
                if (!commentId.isNullOrEmpty()) {
                    ApiClient.getRestApiExt().reportCommentViolation(violationId ?: "", reason ?: "", commentId)
                } else {
                    ApiClient.getRestApiExt().reportPdcViolation(violationId ?: "", podcastId ?: "", episodeId ?: "", reason ?: "")
                }
            } catch (e: Exception) {
                Logger3.e("submit podcast violation error: " + e.message)
                CommonBean(e.localizedMessage)
            }
        }
        Logger3.d("submit podcast violation options: %s", resultRef.element)
        return resultRef.element
    }

    /**
     * A null key is sent as an empty string. On failure a ViolationOptionResult with error set is
     * returned instead of throwing.
     */
    suspend fun fetchOnIo(key: String?): Any? {
        val resultRef = Ref.ObjectRef<Any?>()
        // The block stores its outcome in resultRef
        withContext(Dispatchers.IO) {
            // The podcast violation options of this type (the report screen's options list).
            resultRef.element = try {
                ApiClient.getRestApiExt().reqPdcViolationOptions(key ?: "")
            } catch (e: Exception) {
                Logger3.e("fetch violation options error: " + e.message)
                ViolationOptionResult().apply { error = e.localizedMessage }
            }
        }
        return resultRef.element
    }

    override fun onAnimationCancel(view: View) {}

    /**
     * Removing the listener first stops this callback firing again for later animations on the
     * view; the translation is then put back to the view's resting position.
     */
    override fun onAnimationEnd(view: View) {
        ViewCompat.animate(view).setListener(null)
        view.translationX = 0.0f
        view.translationY = 0.0f
    }

    override fun onAnimationStart(view: View) {}

    override fun request(n: Long) {}

    override fun toString(): String {
        return when (mode) {
            18 -> "SharingStarted.Eagerly"
            19 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * This blocks the calling thread when the cache misses, because the request uses
         * execute(). It returns null when there is no cache entry and the request throws before a
         * body is read.
         */
        @JvmStatic
        fun fetchViolationOptions(): ViolationOptionResult? {
            val optionKey = "violation_options_list"
            var result: ViolationOptionResult? = null
            val cachedRaw = Analytics.getInstance().get(optionKey)
            if (cachedRaw != null) {
                val type: Type = object : TypeToken<ViolationOptionResult>() {}.type
                // A cached entry that parses to null falls through to the network request below.
                result = AppUtils5.getJsonParser().fromJson(cachedRaw, type) as ViolationOptionResult?
            }
            if (result == null) {
                try {
                    val repoApi = ApiClient.getRestApi()
                    val list = repoApi.reqViolationOptions().execute()
                    result = list.body()
                    // Only a result with no error and at least one option is cached. Failed or
                    // empty replies are refetched on the next call instead of being kept for a
                    // week.
                    if (result?.error == null) {
                        val size = result?.options?.size ?: 0
                        if (size > 0) {
                            val dataRaw = AppUtils5.toJson(result)
                            Analytics.getInstance().put(604800, optionKey, dataRaw) // 1 week
                        }
                    }
                } catch (e: Exception) {
                    // The exception is only logged, so result keeps whatever was assigned before
                    // the throw, which can be a body that carries an error.
                    Logger3.e("error: %s", e)
                }
            }
            Logger3.d("violation options: %s", result)
            return result
        }

        @JvmStatic
        fun submitViolationReport2(violationId: String, reportedId: String, liveTaskId: String, reason: String?): CommonBean? {
            Logger3.d("violation id = %s, live task id = %s, reason = %s", violationId, liveTaskId, reason)
            val result: CommonBean?
            val config = Analytics.getInstance()
            // For example, reportedId "u1" with liveTaskId "t9" gives "violation_report_u1_t9".
            // violationId and reason are not part of the key, so a second report with a different
            // reason is still refused.
            val reportKey = "violation_report_${reportedId}_$liveTaskId"

            // Check if already reported
            if (config.get(reportKey) != null) {
                result = CommonBean("You already reported!")
            } else {
                result = try {
                    val repoApi = ApiClient.getRestApi()
                    val response = repoApi.submitViolationReport(violationId, reportedId, liveTaskId, reason).execute()
                    val bodyResult = response.body()

                    // The flag is written only after a body with no error, so a failed or errored
                    // request can be retried.
                    if (bodyResult != null && bodyResult.error == null) {
                        config.put(2592000, reportKey, "flag") // 30 days
                    }
                    bodyResult
                } catch (e: Exception) {
                    Logger3.e("error: $e")
                    CommonBean(e.localizedMessage)
                }
            }
            Logger3.d("submit violation options: %s", result)
            return result
        }

        @JvmStatic
        fun notifyListLoaded(list: ArrayList<*>?, flag: Boolean, callback: ItemsListener?) {
            if (callback == null) {
                return
            }
            callback.updateItems(list, flag)
        }

        @JvmStatic
        fun buildAiEpisodesUrl(context: Context, episodeType: String?): String {
            val userProfileInfo = UserProfileCache.getUserProfile()
            val app = TokenStorage.getAccessToken(context)
            val currentTimeMillis = System.currentTimeMillis()
            val userId = userProfileInfo?.user_profile?.id
            // The pieces are joined with no separators, in this exact order, and the same fixed
            // suffix string ends the input. A null episodeType or userId joins as the text "null".
            val paramsToHash = app + episodeType + userId + currentTimeMillis + "SIGN_SALT_PLACEHOLDER"
            val sign = TaskUtils.sha1Hex(paramsToHash)
            // The time in the URL must be the same value that was hashed. userId is hashed but is
            // not passed as a format argument.
            // The page is the server's, on the API's host (the setting podcast.api.baseUrl, ApiUrls).
            val url = ApiUrls.baseUrl.removeSuffix("api2/") + context.getString(R.string.pb_ai_epi_list, app, episodeType, currentTimeMillis, sign)
            // The hash input is built the same way in buildUpgradeUrl, but without episodeType.
            Logger3.d("request ai episodes list: ".plus(url))
            return url
        }

        @JvmStatic
        fun buildUpgradeUrl(context: Context, token: String): String {
            val userProfileInfo = UserProfileCache.getUserProfile()
            val app = TokenStorage.getAccessToken(context)
            // toString() on a null id yields "null", so the hash input is never missing a segment.
            val userId = userProfileInfo?.user_profile?.id.toString()
            val nonce = System.currentTimeMillis().toString()
            val paramsToHash = app + userId + nonce + "SIGN_SALT_PLACEHOLDER"
            val sign = TaskUtils.sha1Hex(paramsToHash)
            Logger3.d(StringBuilder().apply {
                append("ai upgrade params: ")
                append("$app, $userId, $nonce, $token, $sign")
            }.toString())
            return context.getString(R.string.app_upgrade_url, app, nonce, token, sign)
        }

        @JvmStatic
        fun updateCallInView(context: Context, view: View, isHost: Boolean, userProfile: UserProfile?, audioViewModel: LiveAudioViewModel?, flags: Int) {
            val fromNewCallIn = (flags and 32) != 0
            val fromCallInFlow = (flags and 128) != 0
            Logger3.d("update call ing view is host = $isHost, from new call in = $fromNewCallIn, from call flow = $fromCallInFlow, " +
                    "target nickname = ${userProfile?.nickname}, call in state = ${userProfile?.callInState}")
            // The !! makes the function throw when the given view lacks any of the three child
            // views, before anything is changed.
            val titleTV = view.findViewById<TextView>(R.id.tvCallingMsg)!!
            val leftBtn = view.findViewById<TextView>(R.id.btnDismiss)!!
            val rightBtn = view.findViewById<TextView>(R.id.btnInvite)!!
            if (fromCallInFlow) {
                if (userProfile == null) {
                    hideView(view)
                    return
                }
                // Example: an audience member in "inviteAsSpeaker" gets 3 h (10,800,000 ms), so
                // the invitation stays until they answer. Every other case, including any host,
                // gets 5 s.
                val showTime = if (isHost || userProfile.callInState != "inviteAsSpeaker") 5000L else 3 * 3600 * 1000L // 5s or 3h
                if (isHost) {
                    when (userProfile.callInState) {
                        "joinAsSpeakerLater" -> {
                            view.setBackgroundColor(context.resources.getColor(R.color.live_call_in_ui_red_bg_color))
                            leftBtn.visibility = View.GONE
                            rightBtn.visibility = View.GONE
                            titleTV.text = String.format(context.getString(R.string.live_call_in_state_join_as_speaker_later_for_host), userProfile.nickname)
                            showCallInView(showTime, view)
                            setDismissOnClick(view, true)
                        }
                        "handsUp" -> {
                            view.setBackgroundColor(context.resources.getColor(R.color.elrinix_color))
                            leftBtn.visibility = View.VISIBLE
                            rightBtn.visibility = View.VISIBLE
                            leftBtn.setText(R.string.live_call_in_ui_dismiss)
                            leftBtn.contentDescription = context.getString(R.string.live_call_in_ui_dismiss)
                            rightBtn.setText(R.string.live_call_in_ui_invite)
                            rightBtn.contentDescription = context.getString(R.string.live_call_in_ui_invite)
                            titleTV.text = String.format(context.getString(R.string.live_call_in_state_hands_up_for_host), userProfile.nickname)
                            // A host who sees a hand raised without the new-call-in bit gets a
                            // fixed one-minute banner instead of showTime.
                            if (fromNewCallIn) {
                                showCallInView(showTime, view)
                            } else {
                                showCallInView(60 * 1000L, view) // 1 minute
                            }
                            // With the two buttons visible the container itself is made
                            // unclickable, so taps do not dismiss the banner.
                            view.isClickable = false
                        }
                        "inviteAsSpeaker" -> {
                            view.setBackgroundColor(context.resources.getColor(R.color.elrinix_color))
                            leftBtn.visibility = View.GONE
                            rightBtn.visibility = View.GONE
                            titleTV.setText(R.string.live_call_in_state_invite_as_speaker_for_host)
                            showCallInView(showTime, view)
                            setDismissOnClick(view, true)
                        }
                        "joinAsSpeaker" -> {
                            view.setBackgroundColor(context.resources.getColor(R.color.elrinix_color))
                            leftBtn.visibility = View.GONE
                            rightBtn.visibility = View.GONE
                            titleTV.text = String.format(context.getString(R.string.live_call_in_state_join_as_speaker_for_host), userProfile.nickname)
                            showCallInView(showTime, view)
                            setDismissOnClick(view, true)
                        }
                        "handsDown" -> {
                            // Only "handsDown" hides the banner for a host. A state not listed
                            // here leaves the view as it was.
                            hideView(view)
                        }
                    }
                } else {
                    when (userProfile.callInState) {
                        "handsUp" -> {
                            view.setBackgroundColor(context.resources.getColor(R.color.elrinix_color))
                            leftBtn.visibility = View.GONE
                            rightBtn.visibility = View.GONE
                            titleTV.setText(R.string.live_call_in_state_hands_up_for_audience)
                            showCallInView(showTime, view)
                            setDismissOnClick(view, true)
                        }
                        "inviteAsSpeaker" -> {
                            view.setBackgroundColor(context.resources.getColor(R.color.elrinix_color))
                            leftBtn.visibility = View.VISIBLE
                            rightBtn.visibility = View.VISIBLE
                            leftBtn.setText(R.string.live_call_in_ui_later)
                            leftBtn.contentDescription = context.getString(R.string.live_call_in_ui_later)
                            rightBtn.setText(R.string.live_call_in_ui_join_now)
                            rightBtn.contentDescription = context.getString(R.string.live_call_in_ui_join_now)
                            titleTV.text = String.format(context.getString(R.string.live_call_in_state_invite_as_speaker_for_audience), (audioViewModel?.liveTaskData?.value as LiveTask?)?.userProfile?.nickname)
                            showCallInView(showTime, view)
                            view.isClickable = false
                        }
                        else -> {}
                    }
                }
                // Both listeners are set even when the state matched no branch above. They get the
                // same view, flag, view model and profile, passed in different argument orders.
                leftBtn.setOnClickListener(InvitationClickListener(view, fromNewCallIn, audioViewModel, userProfile))
                rightBtn.setOnClickListener(InvitationClickListener(fromNewCallIn, audioViewModel, userProfile, view))
            } else {
                // Outside the call-in flow the banner can always be tapped away, even if no
                // message is shown below.
                setDismissOnClick(view, true)
                // A message id not listed here leaves the current background colour unchanged.
                val bgColor = when (audioViewModel?.toastMsgData?.value) {
                    R.string.live_call_in_seat_is_full_for_host,
                    R.string.live_call_in_seat_is_full_for_audience,
                    R.string.live_call_in_disable_for_audience -> R.color.live_call_in_ui_red_bg_color
                    R.string.live_call_in_disconnect_by_host_for_audience,
                    R.string.live_call_in_mute_by_host_for_audience,
                    R.string.live_call_in_un_mute_by_host_for_audience,
                    R.string.live_call_in_add_admin_for_audience,
                    R.string.live_call_in_remove_admin_for_audience -> R.color.elrinix_color
                    else -> null
                }
                if (bgColor != null) {
                    view.setBackgroundColor(context.resources.getColor(bgColor))
                }
                leftBtn.visibility = View.GONE
                rightBtn.visibility = View.GONE
                // With no message id the text is not updated and the banner is not shown.
                val toastMsgId = audioViewModel?.toastMsgData?.value as Int?
                toastMsgId?.let {
                    // getString throws for an id that is not a string resource; that is logged
                    // instead of crashing the call.
                    try {
                        val msgText = context.getString(it)
                        if (!TextUtils.isEmpty(msgText)) {
                            titleTV.text = msgText
                            showCallInView(5000L, view)
                        }
                    } catch (e: Exception) {
                        Logger3.e("live call in controller view error = $e")
                    }
                }
            }
        }

        @JvmStatic
        fun setDismissOnClick(container: View, clickToDismiss: Boolean) {
            if (clickToDismiss) {
                container.setOnClickListener(ActionClickListener(container, 0))
            } else {
                container.isClickable = false
            }
        }

        /**
         * Only one dismiss is tracked, in the shared DialogHelper.dismissRunnable. Removing the
         * previous one first means a repeated call restarts the timer instead of stacking
         * dismissals.
         */
        @JvmStatic
        fun showCallInView(dismissAfterMs: Long, container: View) {
            Logger3.d("show calling in view runnable = ${DialogHelper.dismissRunnable}, show time = $dismissAfterMs")
            container.removeCallbacks(DialogHelper.dismissRunnable)
            // Two CallInViewRunnable instances on the same container: the one with 1 runs at once,
            // and the one with 2 becomes the tracked dismiss, delayed by dismissAfterMs.
            container.post(CallInViewRunnable(container, 1))
            DialogHelper.dismissRunnable = CallInViewRunnable(container, 2)
            container.postDelayed(DialogHelper.dismissRunnable, dismissAfterMs)
        }

        @JvmStatic
        fun hideView(container: View) {
            container.removeCallbacks(DialogHelper.dismissRunnable)
            container.animate().apply {
                translationY(-10f)
                duration = 200L
            }.start()
        }
    }
}
