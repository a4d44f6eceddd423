package com.elrinix.app.podcast.app

import android.app.Activity
import android.app.Application
import android.content.Context
import com.bumptech.glide.Glide
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import unnamed.Analytics
import unnamed.ViewFactory2

/**
 * The application: the process-wide scope and the statics that other classes read the
 * application through.
 */
class App : Application() {
    /** Work that outlives any screen runs here (Java: getApplicationScope()). */
    val applicationScope: CoroutineScope = MainScope()

    /** The view factory the activities' contexts inflate through (BaseActivity, BaseThemedActivity). */
    @JvmField
    val viewFactory: Lazy<ViewFactory2> = lazy { ViewFactory2(emptyList()) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        appContext = this
        Analytics.context = this
    }

    /** Called when the system trims memory while audio plays: drops the image memory cache. */
    fun releaseMemory() {
        Glide.get(this).clearMemory()
    }

    /** Hands a play queue to the connected cast device, starting at [startIndex]. */
    fun loadCastQueue(items: Array<MediaQueueItem>, startIndex: Int) {
        val client = CastContext.getSharedInstance(this).sessionManager.currentCastSession?.remoteMediaClient ?: return
        client.queueLoad(items, startIndex, MediaStatus.REPEAT_MODE_REPEAT_OFF, null)
    }

    companion object {
        lateinit var instance: App

        lateinit var context: Context

        lateinit var appContext: Context

        /** Read by a few callers before they reach the application; nothing sets it. */
        @JvmField
        var state: Int = 0

        private val activities = ArrayList<Activity>()

        /** The application that [context] belongs to. */
        @JvmStatic
        fun from(context: Context): App = context.applicationContext as App

        /** The app's key-value cache. */
        @JvmStatic
        fun getCache(): Analytics = Analytics.getInstance()

        @JvmStatic
        fun removeActivity(activity: Activity) {
            activities.remove(activity)
        }
    }
}
