package unnamed

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.Feature
import com.google.android.gms.internal.ads.zzbpa
import com.google.android.gms.internal.flags.zzd
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2
import com.elrinix.app.podcast.ui.premium.BuyPremiumPodcastActivity
import java.lang.reflect.Method
import java.util.regex.Pattern
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * kind picks the behaviour of hashCode and toString.
 */
abstract class AbstractAppUtils(@JvmField val kind: Int) {

    // kind 11 uses the class name for both hashCode and toString
    override fun hashCode(): Int {
        return when (kind) {
            // Ties the hash to the display name. Every other kind keeps identity hashing.
            11 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (kind) {
            11 -> ClassReflection.kotlinClass(javaClass).displayName()
            else -> super.toString()
        }
    }

    abstract fun evaluate(source: EvalSource): Int

    companion object {

        @JvmField
        @Volatile
        var adLoader: AdLoader? = null

        @JvmStatic
        @Throws(Exception::class)
        fun getPreferences(context: Context?): SharedPreferences? {
            // prefs is created once and reused, so context matters only on the first call. The
            // lock is taken on every call.
            synchronized(SharedPreferences::class.java) {
                if (prefs == null) {
                    prefs = zzd.zza(PreferencesProvider(context, 4)) as SharedPreferences?
                }
            }

            return prefs
        }

        @JvmStatic
        fun getAdLoader(context: Context): AdLoader? {
            // Double-checked locking; @Volatile makes the second check see a loader built by
            // another thread.
            if (adLoader == null) {
                synchronized(AbstractAppUtils::class.java) {
                    if (adLoader == null) {
                        val builder = AdsRegistry.instance.builder
                        // The application context is used so the cached loader does not hold on to
                        // the calling activity.
                        val applicationContext = context.applicationContext
                        adLoader = AdLoaderBuilder(
                            builder,
                            applicationContext,
                            zzbpa()
                        ).build(applicationContext, false) as AdLoader?
                    }
                }
            }

            return adLoader
        }

        @JvmStatic
        fun startVPlayer(activity: Activity) {
            Intent(activity, VPlayerActivityV2::class.java).run {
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
            // Nothing starts unless ensureLoggedIn returns true.
            if (ActivityHelper.ensureLoggedIn(activity)) {
                val intent = Intent(activity, BuyPremiumPodcastActivity::class.java).apply {
                    putExtra("podcast_id", podcastId)
                    putExtra("podcast_id_tag", podcastIdTag)
                }
                // The result arrives in onActivityResult under request code 1189.
                activity.startActivityForResult(intent, 1189)
                ActivityHelper.overrideEnterTransition(activity)
            }
        }

        @JvmField
        var prefs: SharedPreferences? = null

        @JvmField
        val appSetIdFeature = Feature("app_set_id", 1L)
        @JvmField
        val appSetIdFeatures = arrayOf(appSetIdFeature)

        @JvmStatic
        fun resolveSerializer(target: SerializerTarget, decoder: Decoder2, serialName: String): SerializerBase {
            val serializersModule = decoder.serializersModule
            val key = target.key

            // The polymorphic registry is checked first; the contextual provider for the key is
            // asked only when that fails.
            val registered = (serializersModule as ModuleImpl).polymorphicRegistry[key]?.get(serialName) as? CompositeInterface
            val serializer = when {
                registered != null -> registered as SerializerBase
                else -> (serializersModule.contextualProviders[key] as? Function1<String, SerializerBase>)?.invoke(serialName)
            }
            if (serializer != null) {
                return serializer
            }
            // When neither source yields a serializer, the call always ends in an exception.
            SerializerErrors.subtypeNotRegistered(serialName, key)
            throw NullPointerException()
        }

        @JvmStatic
        fun addSuppressedSafely(
            e: Throwable,
            exception: Throwable
        ) {
            // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so
            // that case is skipped.
            if (e === exception) {
                return
            }
            // addSuppressed is unavailable below API 19, so the reflective method is used there;
            // if it is null, nothing is recorded.
            if (PlatformVersion.sdkInt != null && PlatformVersion.sdkInt!! < 19) {
                ThrowableSuppression.addSuppressedMethod?.invoke(e, exception)
            } else {
                e.addSuppressed(exception)
            }
        }

        @JvmStatic
        fun getCoroutineStackTraceElement(continuation: CoroutineFrame): StackTraceElement? {
            val annotation = continuation::class.java.getAnnotation(
                DebugMetadata::class.java
            ) ?: return null

            val v = annotation.v
            // Only debug metadata version 1 or lower is understood.
            if (v <= 1) {
                // label holds the next resume point, so minus 1 indexes the line table. For
                // example, label 3 gives annotation.l[2]. A missing or non-Int field gives -1, and
                // the line number becomes -1.
                val label: Int = try {
                    continuation::class.java.getDeclaredField("label").run {
                        isAccessible = true
                        (get(continuation) as? Int ?: 0) - 1
                    }
                } catch (e: Exception) {
                    -1
                }

                val lineNumber = when {
                    label >= 0 -> annotation.l[label]
                    else -> -1
                }

                val CACHED: VariantHolder = BuildInfo.fallbackHolder
                var cachedHolder: VariantHolder? = BuildInfo.cachedHolder
                // Reflection for the module lookup is resolved once and stored. On failure the
                // fallback sentinel is stored, so the lookup is not retried.
                if (cachedHolder == null) {
                    cachedHolder = try {
                        VariantHolder(
                            Class::class.java.getDeclaredMethod("getModule"),
                            continuation::class.java.classLoader.loadClass("java.lang.Module")
                                .getDeclaredMethod("getDescriptor"),
                            6,
                            continuation::class.java.classLoader.loadClass("java.lang.module.ModuleDescriptor")
                                .getDeclaredMethod("name")
                        )
                    } catch (e: Exception) {
                        CACHED
                    }
                    BuildInfo.cachedHolder = cachedHolder
                }

                val moduleName: String? = when {
                    // The sentinel means module lookup is unavailable, so the class name goes
                    // unprefixed.
                    cachedHolder != null && cachedHolder !== CACHED -> {
                        val moduleValue = (cachedHolder.primary as Method?)?.invoke(continuation::class.java)
                            ?.let { module ->
                                (cachedHolder.secondary as Method?)?.invoke(module)
                            }?.let { descriptor ->
                                (cachedHolder.tertiary as Method?)?.invoke(descriptor)
                            }
                        when(moduleValue) {
                            is String -> moduleValue
                            else -> null
                        }
                    }
                    else -> null
                }

                // When a module name is found, the class name becomes "module/class".
                val elementClassName = when (moduleName) {
                    null -> annotation.c
                    else -> moduleName + '/' + annotation.c
                }

                return StackTraceElement(
                    elementClassName,
                    annotation.m,
                    annotation.f,
                    lineNumber
                )
            } else {
                // Any other metadata version reports a mismatch and returns null.
                ErrorReporter.fail(
                    "Debug metadata version mismatch. Expected: 1, got ",
                    v,
                    ". Please update the Kotlin standard library."
                )
            }

            return null
        }

        @JvmStatic
        fun wrapCoroutine(
            initial: Any?,
            listener: GuideListener
        ): CoroutineWrapper {
            return CoroutineWrapper(initial, listener)
        }

        @JvmStatic
        fun highlightText(source: String, keyword: String): SpannableStringBuilder {
            val ssb = SpannableStringBuilder(source)
            if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(keyword)) {
                try {
                    val pat: Pattern =
                        Pattern.compile(keyword, 2) ?: return ssb
                    val matcher = pat.matcher(source) ?: return ssb
                    // Every match is coloured, not just the first. 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    while (matcher.find()) {
                        ssb.setSpan(
                            ForegroundColorSpan(Color.parseColor("#8fc31f")),
                            matcher.start(),
                            matcher.end(),
                            33
                        )
                    }
                } catch (e: Exception) {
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
                context.startActivity(this, ActivityHelper.getSlideAnimationBundle(context))
            }
        }

        @JvmStatic
        fun openWebViewForResult(activity: Activity, url: String?) {
            Intent(activity, CommonWebViewActivity::class.java).run {
                putExtra("url", url)
                // Title 0 is passed. Request code 300 goes both in the extra and to
                // startActivityForResult.
                putExtra("title", 0)
                putExtra(
                    "request_code",
                    300
                )
                activity.startActivityForResult(
                    this, 300,
                    ActivityHelper.getSlideAnimationBundle(activity)
                )
            }
        }

        @JvmStatic
        fun sendLiveCastCloseBroadcast(context: Context?) {
            // A null context is a no-op.
            if (context != null) {
                val localBroadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)
                Intent("action_close_livecast").apply {
                    // The intent is limited to this package, and local broadcasts stay in-process.
                    setPackage(context.packageName)
                    localBroadcastManager.sendBroadcast(this)
                }
            }
        }
    }
}
