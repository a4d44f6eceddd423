/*
 * Holds an integer kind that only changes hashCode and toString, plus a companion of static
 * helpers callable from Java without an instance. Most helpers start screens: the player with a
 * slide-up and fade animation, the premium purchase screen behind a login check, and the web view
 * screen with or without a result. The others wrap library calls: a Play services feature
 * descriptor, a polymorphic serializer lookup, coroutine frame debugging, keyword highlighting and
 * a package-restricted local broadcast. The helpers share no state, and each call builds its own
 * Intent or object.
 */
package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.Feature
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity
import java.util.regex.Pattern
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.findPolymorphicSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

abstract class AbstractAppUtils(@JvmField val kind: Int) {

    // kind 11 uses the class name for both hashCode and toString
    override fun hashCode(): Int {
        // Kind-11 instances of one subclass all share a hash, while equals stays identity-based;
        // every other kind keeps the identity hash.
        return when (kind) {
            11 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            11 -> javaClass.simpleName
            else -> super.toString()
        }
    }

    companion object {

        @JvmStatic
        fun startVPlayer(activity: Activity) {
            Intent(activity, VPlayerActivityV2::class.java).run {
                // The new screen slides in from the bottom while the current one fades out; the
                // options bundle carries both animations into startActivity.
                val bundle = ActivityOptions.makeCustomAnimation(
                    activity,
                    R.anim.slide_in_bottom,
                    android.R.anim.fade_out
                ).toBundle()
                activity.startActivity(this, bundle)
            }
        }

        @JvmStatic
        fun startBuyPremium(activity: Activity, podcastId: String, podcastIdTag: String) {
            // When the login check returns false nothing is started, so no onActivityResult call
            // follows.
            if (AppUtils2.ensureLoggedIn(activity)) {
                val intent = Intent(activity, BuyPremiumPodcastActivity::class.java).apply {
                    putExtra("podcast_id", podcastId)
                    putExtra("podcast_id_tag", podcastIdTag)
                }
                // The purchase screen's result comes back to this activity's onActivityResult
                // under request code 1189.
                activity.startActivityForResult(intent, 1189)
                AppUtils2.overrideEnterTransition(activity)
            }
        }

        @JvmField
        val appSetIdFeature = Feature("app_set_id", 1L)
        @JvmField
        val appSetIdFeatures = arrayOf(appSetIdFeature)

        @JvmStatic
        @OptIn(InternalSerializationApi::class)
        fun resolveSerializer(target: AbstractPolymorphicSerializer<*>, decoder: CompositeDecoder, serialName: String): DeserializationStrategy<*> {
            // The polymorphic registry is checked first, then the default deserializer for the base
            // class; when neither yields a serializer, the call always ends in an exception.
            return target.findPolymorphicSerializer(decoder, serialName)
        }

        @JvmStatic
        fun addSuppressedSafely(
            e: Throwable,
            exception: Throwable
        ) {
            // Throwable.addSuppressed throws IllegalArgumentException when a throwable would
            // suppress itself, so the same-instance case is skipped.
            if (e === exception) {
                return
            }
            e.addSuppressed(exception)
        }

        @JvmStatic
        fun getCoroutineStackTraceElement(continuation: CoroutineStackFrame): StackTraceElement? {
            // The frame's debug metadata gives the class, method, file and the line of the next
            // resume point; null when the continuation has none.
            return continuation.getStackTraceElement()
        }

        @JvmStatic
        fun highlightText(source: String, keyword: String): SpannableStringBuilder {
            val ssb = SpannableStringBuilder(source)
            // If either string is empty, the builder is returned holding the source with no spans.
            if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(keyword)) {
                try {
                    // Pattern.quote makes the keyword literal, so the keyword a.b matches only the
                    // text a.b and not axb.
                    val pat: Pattern =
                        Pattern.compile(Pattern.quote(keyword), 2) ?: return ssb
                    val matcher = pat.matcher(source) ?: return ssb
                    // Each non-overlapping match gets its own span; for source cat concat and
                    // keyword cat, the spans cover 0–3 and 7–10.
                    while (matcher.find()) {
                        ssb.setSpan(
                            ForegroundColorSpan(Color.parseColor("#8fc31f")),
                            matcher.start(),
                            matcher.end(),
                            33
                        )
                    }
                } catch (e: Exception) {
                    // A failure is logged and the builder is still returned, keeping any spans set
                    // before it.
                    Logger4.error("text tools utils highlight error = %s", e)
                }
            }
            return ssb
        }

        @JvmStatic
        fun openWebView(context: Context, title: Int, url: String?) {
            Intent(context, CommonWebViewActivity::class.java).run {
                putExtra("url", url)
                putExtra("title", title)
                context.startActivity(this, AppUtils2.getSlideAnimationBundle(context))
            }
        }

        @JvmStatic
        fun openWebViewForResult(activity: Activity, url: String?) {
            Intent(activity, CommonWebViewActivity::class.java).run {
                putExtra("url", url)
                putExtra("title", 0)
                // The same 300 goes in both as an extra and as the request code, so the web view
                // screen can read the code its caller will get back in onActivityResult.
                putExtra(
                    "request_code",
                    300
                )
                activity.startActivityForResult(
                    this, 300,
                    AppUtils2.getSlideAnimationBundle(activity)
                )
            }
        }

        @JvmStatic
        fun sendLiveCastCloseBroadcast(context: Context?) {
            // A null context makes the call a no-op.
            if (context != null) {
                val localBroadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)
                Intent("action_close_livecast").apply {
                    // Only receivers registered in this process with LocalBroadcastManager for
                    // action_close_livecast get this intent.
                    setPackage(context.packageName)
                    localBroadcastManager.sendBroadcast(this)
                }
            }
        }
    }
}
