package com.elrinix.app.podcast.app

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.Glide
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.lidroid.xutils.DbUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.ios.IosEmojiProvider
import unnamed.Analytics
import unnamed.AppInitializer
import unnamed.AppLifecycleObserver
import unnamed.DatabaseManager
import unnamed.DownloadManager2
import unnamed.UpdateParams
import unnamed.ViewFactory2

/**
 * The application: the process-wide scope, the database, the start-up work (AppInitializer), the
 * process lifecycle observer and the statics that other classes read the application through.
 */
class App : Application() {
    /** Work that outlives any screen runs here (Java: getApplicationScope()). */
    val applicationScope: CoroutineScope = MainScope()

    /** The checks repeated while the app runs (followed podcasts closed on the server). */
    @JvmField
    val updateParams: Lazy<UpdateParams> = lazy { AppInitializer(this, 0).invoke() as UpdateParams }

    /** The start-up work on a worker thread; read once (on the first resume), the value is always true. */
    @JvmField
    val lazyFlag: Lazy<Boolean> = lazy { AppInitializer(this, 2).invoke() as Boolean }

    private val db: Lazy<DbUtils> = lazy { AppInitializer(this, 1).invoke() as DbUtils }

    /** podcast.db (xUtils DbUtils, schema version 42). */
    val dbManager: DbUtils
        get() = db.value

    /** The view factory the activities' contexts inflate through (BaseActivity, BaseThemedActivity). */
    @JvmField
    val viewFactory: Lazy<ViewFactory2> = lazy { ViewFactory2(emptyList()) }

    /** Foreground and background of the whole app; null until onCreate. */
    @JvmField
    var lifecycleObserver: AppLifecycleObserver? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        context = this
        appContext = this
        Analytics.context = this
        DatabaseManager.context = this
        DownloadManager2.appContext = this
        EmojiManager.install(IosEmojiProvider())
        val observer = AppLifecycleObserver(this)
        lifecycleObserver = observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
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

        /** Read by a few callers before they reach the application; it keeps the default. */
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
