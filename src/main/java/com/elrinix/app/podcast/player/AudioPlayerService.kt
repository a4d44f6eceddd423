/*
 * Runs podcast audio playback as a media browser service, owning one media session, the audio
 * player, an ambient noise player and the browse tree offered to outside clients. onCreate builds
 * the ad manager, session, configuration, player and sleep timer binding and registers receivers
 * and listeners; onDestroy undoes them in roughly reverse order, so most members that use `!!`
 * rely on being called between the two. Playback commands check the ad manager first, then act on
 * the audio player and call startForegroundMode, which restarts this service with a "for_playback"
 * reason so onStartCommand can post the notification. Metadata, playback state, chapters and queue
 * flow into the session from the update methods, while playingStats is filled by resetPlayingStats
 * and closed by savePlayingStats.
 */
package com.elrinix.app.podcast.player

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.util.ArrayMap
import androidx.media.MediaBrowserServiceCompat
import com.bumptech.glide.Glide
import com.lidroid.xutils.db.sqlite.DbModelSelector
import com.lidroid.xutils.db.table.DbModel
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.app.App
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.EpisodeChapter
import com.elrinix.app.podcast.model.PlayingStats
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.PresetMixedNoises
import com.elrinix.app.podcast.ui.login.LauncherActivity
import unnamed.AdEventCallback
import unnamed.Analytics
import unnamed.AppBroadcastReceiver
import unnamed.AppUtils2
import unnamed.AudioPlayerController
import unnamed.AudioPrefsListener
import unnamed.EpisodeActions
import unnamed.DownloadFileManager
import unnamed.ChildrenLoader
import unnamed.ComponentValidator
import rx.subscriptions.CompositeSubscription
import unnamed.TaskUtils
import unnamed.DatabaseManager
import unnamed.FirebaseAuthHelper
import unnamed.LazyValue
import unnamed.Logger4
import unnamed.MediaArtTarget
import unnamed.MediaNotificationReceiver
import unnamed.MediaPlaybackManager
import unnamed.MediaSessionCallback2
import unnamed.NoisePlayerController
import unnamed.Param
import unnamed.PlayedEpisodeStore
import unnamed.PlayerBinder
import unnamed.PlayerConfiguration
import unnamed.PlayerLayoutBinding
import unnamed.PlayerServiceCallback
import unnamed.PlayerServiceSupplier
import unnamed.PlayingInfo
import unnamed.PlayingItem
import unnamed.PrepareCallback
import unnamed.PodcastTaskContinuation
import unnamed.PodcastDataLoader
import unnamed.BackgroundTask
import unnamed.PlayingStatsReporter
import unnamed.TokenStorage
import unnamed.AppUtils
import unnamed.PermissionResultHandler
import unnamed.MediaItemFactory
import unnamed.ProgrammaticAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.elrinix.app.podcast.model.PlayingStats as StatsCopy
import java.util.Locale
import java.util.Objects
import unnamed.AppUtils5

class AudioPlayerService : MediaBrowserServiceCompat() {
    /**
     * Set to zero at creation and again when onDestroy cancels the sleep clock.
     */
    @JvmField
    var sleepClockStartTime: Long = 0
    @JvmField
    var sleepClockEndTime: Long = 0
    /**
     * Loaded from "playing_speed_value" with default 1; applyPlayerSettings uses it only when
     * applySpeedToAllEpisodes is true.
     */
    @JvmField
    var playingSpeed = 0f
    /**
     * Gates speed, smart speed and volume boost together in applyPlayerSettings; when false all
     * three fall back to defaults.
     */
    @JvmField
    var applySpeedToAllEpisodes: Boolean = false
    @JvmField
    var smartSpeedEnabled: Boolean = false
    @JvmField
    var volumeBoostEnabled: Boolean = false
    /**
     * Read from "autoplay_next_settings" with default 0 and copied unchanged into the
     * configuration.
     */
    @JvmField
    var autoPlayNextSetting: Int = 0
    @JvmField
    var autoPlayNextEnabled: Boolean = true

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others; the scope runs on
     * the main thread and is cancelled in onDestroy, after which nothing launched on it runs.
     */
    @JvmField
    val playerScopeLazy = LazyValue { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    val playerScope: CoroutineScope
        get() = playerScopeLazy.value as CoroutineScope

    /**
     * Created in onCreate and released and nulled in onDestroy; methods that use `mediaSession!!`
     * must run inside that window.
     */
    @JvmField
    var mediaSession: MediaSessionCompat? = null

    /**
     * Built in onCreate and nulled in onDestroy after its cast and local players are released.
     */
    @JvmField
    var audioPlayer: AudioPlayerController? = null

    /**
     * Created on demand by zenPlayerOrCreate and dropped by closeZenPlayer; null means no ambient
     * playback exists.
     */
    @JvmField
    var zenPlayer: NoisePlayerController? = null

    /**
     * Initialized in onCreate; pausePlayback, startPlayback, togglePlayPause and the update
     * methods read its loading flag, so calling them earlier throws.
     */
    lateinit var mAdManager: ProgrammaticAdManager

    /**
     * Subscriptions collected here are disposed together in onDestroy.
     */
    @JvmField
    val serviceJob: CompositeSubscription = CompositeSubscription()

    /**
     * A single shared instance: applyPlayerSettings mutates it in place and returns it, so every
     * caller holds the same object.
     */
    lateinit var playerConfig: PlayerConfiguration

    @JvmField
    var playlistDownloaded: Boolean = false

    @JvmField
    var sleepTimerJob: Job? = null

    @JvmField
    var sleepTimerTask: Job? = null

    @JvmField
    var sleepTimerController: PlayerLayoutBinding? = null

    /**
     * Keeps startForegroundMode from sending more than one start intent until stopForegroundMode
     * clears it; Volatile makes the flag visible across threads.
     */
    @Volatile
    @JvmField
    var foregroundStarted: Boolean = false

    /**
     * Loaded from "skb_value" with a default of 30000; the backward value below uses
     * "skb_backward_value" with 15000.
     */
    @JvmField
    var skipForwardMs: Int = 0

    @JvmField
    var skipBackwardMs: Int = 0

    /**
     * Kept between calls to updateChapters; an empty update clears this list in place rather than
     * replacing it.
     */
    var currentChapters: EpisodeChapter? = null

    /**
     * Glide target of the artwork load in progress, held so releaseArtwork can cancel it.
     */
    var artworkTarget: MediaArtTarget? = null

    @JvmField
    var chapterJob: Job? = null

    /**
     * Last metadata given to updateMetadata; buildMediaMetadata reuses it for the same media ID,
     * and updatePlaybackState does nothing while it is null.
     */
    @JvmField
    var currentMetadata: MediaMetadataCompat? = null

    /**
     * Pixel size from a dimension resource, used as both width and height when artwork is loaded.
     */
    var widgetLogoWidth: Int = 0

    /**
     * One mutable record reused for each episode; resetPlayingStats refills it and
     * savePlayingStats reads it.
     */
    @JvmField
    val playingStats = PlayingStats()

    val sessionLazy = LazyValue { mediaSession }

    @JvmField
    val playbackStoreLazy = LazyValue { PlayedEpisodeStore() }

    @JvmField
    val browserLazy = LazyValue { MediaItemFactory(this) }

    val zenPlayerLock = LazyValue { Any() }

    /**
     * Its value is used as a MediaNotificationReceiver by onStartCommand and stopForegroundMode.
     */
    @JvmField
    val zenModeLazy = LazyValue(PlayerServiceSupplier(this, 1))

    val zenModeController: MediaNotificationReceiver
        get() = zenModeLazy.value as MediaNotificationReceiver

    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val widgetLazy = LazyValue(PlayerServiceSupplier(this, 2))

    /**
     * Emptied in onDestroy.
     */
    @JvmField
    val browserSubscriptions = ArrayMap<Any, Any>()

    /**
     * Registered for the four player actions in onCreate and unregistered in onDestroy.
     */
    val playerActionReceiver: AppBroadcastReceiver = AppBroadcastReceiver(this, 0)

    /**
     * Used by onGetRoot to vet browser callers other than this app.
     */
    @JvmField
    val componentValidatorLazy = LazyValue(PlayerServiceSupplier(this, 3))

    @JvmField
    val playingStatsReporter = LazyValue { PlayingStatsReporter() }

    @JvmField
    val episodeActionsLazy = LazyValue { EpisodeActions() }

    @JvmField
    val downloadRepository = LazyValue { DownloadFileManager() }

    /**
     * Installed on the session in onCreate and detached in onDestroy before the session is
     * released.
     */
    val sessionCallback = MediaSessionCallback2(this)

    /**
     * Registered on the preferences in onCreate and unregistered in onDestroy.
     */
    val audioPrefsListener = AudioPrefsListener(this)

    // Returns the cached metadata when it already belongs to this episode, otherwise builds new metadata.
    fun buildMediaMetadata(episode: Episode, podcast: Podcast?): MediaMetadataCompat {
        // The cached entry counts as current only when its media ID equals the episode ID.
        val currentId = currentMetadata?.getString("android.media.metadata.MEDIA_ID")
        var podcastTitle: String? = ""
        val metadata: MediaMetadataCompat
        // A matching entry is returned as is, without rereading title, like state or download
        // state.
        if (currentId != null && currentId == episode.getId()) {
            metadata = currentMetadata!!
        } else {
            val title: String? = if (podcast != null) podcast.getTitle() else ""
            // Duration is stored in seconds and converted to milliseconds, so 1800 becomes
            // 1800000; a null or unconvertible value ends in the catch and yields -1.
            val duration: Long = try {
                episode.getDuration()!!.toLong() * 1000L
            } catch (e: Exception) {
                Logger4.error("parse duration error: %s", e)
                -1L
            }
            val episodeTitle = episode.getTitle()
            val logo = episode.getLogo()
            // The player URL is preferred and the media URL is the fallback.
            val playerUrl = episode.getPlayerUrl() ?: episode.getMediaUrl()
            // The stored access token is appended so the stream request carries the user's
            // credentials.
            val streamUrl = AppUtils.appendAccessToken(playerUrl, TokenStorage.getToken(this))
            Logger4.info("The episode path for streaming = %s", streamUrl)
            // With no podcast title given, the title column is read from the local database by
            // podcast ID; if the query throws, the title stays empty, and if no row is found it
            // becomes null.
            if (TextUtils.isEmpty(title)) {
                try {
                    val podcastId = episode.getPodcastId()
                    val model: DbModel? = DatabaseManager.getDbUtils().findDbModelFirst(
                        DbModelSelector.from(Podcast::class.java).select("title")
                            .where("id", "=", podcastId)
                    )
                    podcastTitle = model?.getString("title")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                podcastTitle = title
            }
            // An isLike value of exactly 1 gives a filled heart rating; any other value gives an
            // empty one.
            val liked = episode.getIsLike() == 1
            // Only a finished download (SUCCESS) maps to 2; every other state maps to 0.
            val downloadStatus = if (episode.getState() == HttpHandler.State.SUCCESS) 2L else 0L
            // The podcast title fills the artist, album and author slots, and the episode's ID tag
            // goes in the composer slot.
            metadata = MediaMetadataCompat.Builder()
                .putString("android.media.metadata.MEDIA_ID", episode.getId())
                .putString("android.media.metadata.TITLE", episodeTitle)
                .putString("android.media.metadata.ARTIST", podcastTitle)
                .putString("android.media.metadata.ALBUM", podcastTitle)
                .putString("android.media.metadata.MEDIA_URI", streamUrl)
                .putLong("android.media.metadata.DURATION", duration)
                .putString("android.media.metadata.GENRE", "Genre")
                .putRating("android.media.metadata.RATING", RatingCompat.newHeartRating(liked))
                .putString("android.media.metadata.COMPOSER", episode.getIdTag())
                .putString("android.media.metadata.AUTHOR", podcastTitle)
                .putString("android.media.metadata.DISPLAY_ICON_URI", logo)
                .putLong("android.media.metadata.DOWNLOAD_STATUS", downloadStatus)
                .build()
            Logger4.debug("0 pdc title = %s", title)
            podcastTitle = title
        }
        Logger4.debug("1 pdc title = %s", podcastTitle)
        return metadata
    }

    /**
     * Creates the noise player on first access and keeps it in zenPlayer; it shares playerScope,
     * so it stops with the service.
     */
    val zenPlayerOrCreate: NoisePlayerController
        get() {
            Logger4.debug("zen player: get called, ${zenPlayer == null}")
            var player = zenPlayer
            if (player == null) {
                Logger4.debug("zen player is created...")
                player = NoisePlayerController(this, playerScope)
                zenPlayer = player
            }
            return player
        }

    override fun onCreate() {
        super.onCreate()
        Logger4.debug("audio player service on create")
        sleepClockStartTime = 0L
        sleepClockEndTime = 0L
        // The ad manager is built first because the audio player controller takes it as a
        // constructor argument.
        mAdManager = ProgrammaticAdManager(
            Objects.requireNonNull(applicationContext),
            playerScope,
            PlayerServiceCallback(this, 0),
            PlayerServiceCallback(this, 1),
            AdEventCallback(this, 0)
        )
        mediaSession = MediaSessionCompat(this, "elrinix_auto")
        // Publishing the session token lets connected browser clients build controllers for this
        // session.
        sessionToken = mediaSession!!.sessionToken
        mediaSession!!.setCallback(sessionCallback)
        mediaSession!!.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        // Tapping the session's UI opens the launcher activity; the intent is immutable.
        val activity = PendingIntent.getActivity(
            this,
            0,
            Intent(applicationContext, LauncherActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        mediaSession!!.setSessionActivity(activity)
        mediaSession!!.setMediaButtonReceiver(null)
        // The session starts with a fixed action mask, position 0 and speed 1.0, stamped with the
        // current elapsed realtime.
        val initialState = PlaybackStateCompat.Builder().setActions(10752L)
            .setState(0, 0L, 1.0f, SystemClock.elapsedRealtime()).build()
        mediaSession!!.setPlaybackState(initialState)
        mediaSession!!.isActive = true
        // Neutral defaults; applyPlayerSettings later overwrites every field from the loaded
        // preferences.
        val config = PlayerConfiguration()
        config.speed = 1.0f
        config.volumeBoost = false
        config.smartSpeed = false
        config.autoPlayNext = 0
        config.isDownloadedPlaylist = false
        playerConfig = config
        skipForwardMs = TokenStorage.getInt(this, 30000, "skb_value")
        skipBackwardMs = TokenStorage.getInt(this, 15000, "skb_backward_value")
        autoPlayNextSetting = TokenStorage.getInt(this, 0, "autoplay_next_settings")
        smartSpeedEnabled = TokenStorage.getBoolean(this, "smart_speed_enable", false)
        volumeBoostEnabled = TokenStorage.getBoolean(this, "voice_boost_enable", false)
        this.playingSpeed = TokenStorage.getPrefs(this).getFloat("playing_speed_value", 1f)
        applySpeedToAllEpisodes = TokenStorage.getBoolean(this, "playing_speed_value_apply_all_episodes", false)

        // Later edits to the audio preferences reach audioPrefsListener; the same listener is
        // removed in onDestroy.
        TokenStorage.getPrefs(this).registerOnSharedPreferenceChangeListener(audioPrefsListener)
        // The player needs the ad manager, scope and configuration set up above, and the sleep
        // timer binding then wraps this player and the played-episode store.
        val player = AudioPlayerController(mAdManager, playerScope, this, PlayerServiceSupplier(this, 0))
        audioPlayer = player
        sleepTimerController = PlayerLayoutBinding(
            this,
            player,
            playbackStoreLazy.value as PlayedEpisodeStore,
            PlayerServiceCallback(this, 4)
        )
        // Seek back, seek forward, widget play/pause and close arrive as broadcasts handled by
        // playerActionReceiver.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.elrinix.app.podcast.audioplayer.seekback")
        intentFilter.addAction("com.elrinix.app.podcast.audioplayer.seekforward")
        intentFilter.addAction("com.elrinix.app.podcast.audioplayer.widget.play_pause")
        intentFilter.addAction("com.elrinix.app.podcast.audioplayer.close")
        // API 33 and later use the overload that takes a receiver flag, while older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(playerActionReceiver, intentFilter, 2)
        } else {
            registerReceiver(playerActionReceiver, intentFilter)
        }
        widgetLogoWidth = resources.getDimensionPixelSize(R.dimen.widget_player_logo_w)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger4.debug("audio player service: onStartCommand: $flags, $startId")
        // A null intent or a missing reason skips the notification step; only the "for_playback"
        // start sent by startForegroundMode posts it, passing the zen_mode extra along.
        val action = intent?.getStringExtra("reason")
        if (action == "for_playback") {
            val zenMode = intent!!.getBooleanExtra("zen_mode", false)
            zenModeController.startNotification(zenMode)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        Logger4.debug("audio player service on destroy")
        // The scope is cancelled and pending main-thread posts are dropped before anything they
        // could touch is released.
        playerScope.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        TokenStorage.getPrefs(this).unregisterOnSharedPreferenceChangeListener(audioPrefsListener)
        TaskUtils.disposeAll(serviceJob)

        releaseArtwork()

        unregisterReceiver(playerActionReceiver)
        val player = audioPlayer
        // The cast player is detached, stopped, cleared and released before the local player, and
        // both lose the shared listener; the loudness enhancer and any prepare job go with them.
        if (player != null) {
            val listener = player.playerListener
            val tree = Logger4.tree
            tree.tag("AP")
            tree.debug("audio player released")
            player.castPlayer?.setSessionAvailabilityListener(null)
            player.castPlayer?.stop()
            player.castPlayer?.clearMediaItems()
            player.castPlayer?.removeListener(listener)
            player.castPlayer?.release()
            player.castPlayer = null
            player.getExoPlayer().stop()
            player.getExoPlayer().clearMediaItems()
            player.getExoPlayer().removeListener(listener)
            player.getExoPlayer().release()
            player.releaseLoudnessEnhancer()
            player.prepareJob?.cancel(null)
            audioPlayer = null
        }

        // Deactivating and detaching the callback before release stops further transport calls
        // into this service.
        if (mediaSession != null) {
            mediaSession!!.isActive = false
            mediaSession!!.setCallback(null)
            mediaSession!!.release()
            mediaSession = null
        }
        foregroundStarted = false
        sleepClockStartTime = 0
        sleepClockEndTime = 0
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes the player's notification by its fixed ID.
        notificationManager.cancel(10081)
        Logger4.debug("==cancelSleepClock==enter=")
        sleepClockEndTime = 0
        sleepClockStartTime = 0
        Logger4.debug("==cancelSleepClock==1111=")
        // Cancels the sleep timer task and the rx subscription held by the sleep timer binding.
        cancelSleepTimer()
        cancelPlaybackJob()
        cancelSleepTimer()
        browserSubscriptions.clear()
        // The ambient noise player is closed and dropped last, just before the superclass
        // teardown.
        closeZenPlayer()
        super.onDestroy()
    }

    override fun onGetRoot(
        component: String,
        uid: Int,
        rootHints: Bundle?,
    ): MediaBrowserServiceCompat.BrowserRoot? {
        val tree = Logger4.tree
        tree.tag("AP")
        tree.debug("on get root: %s", component)
        // This app's own package gets the player root without validation and is signed in to
        // Firebase when a token is stored.
        if ("com.elrinix.app.podcast" == component) {
            if (!TextUtils.isEmpty(TokenStorage.getToken(this))) {
                FirebaseAuthHelper.login(this)
            }
            return MediaBrowserServiceCompat.BrowserRoot("PLAYER_ROOT", null)
        }
        // Other callers are checked by uid and package; accepted ones connect MediaPlaybackManager
        // if it has no browser yet and get the auto root.
        val isTrusted = (componentValidatorLazy.value as ComponentValidator).isValidCaller(uid, component)
        if (isTrusted) {
            if (MediaPlaybackManager.browser == null) {
                MediaPlaybackManager.connect(applicationContext)
            }
            if (!TextUtils.isEmpty(TokenStorage.getToken(this))) {
                FirebaseAuthHelper.login(this)
            }
            return MediaBrowserServiceCompat.BrowserRoot("pb_auto_root", null)
        }

        // Rejected callers see a toast, and returning null refuses the browser connection.
        AppUtils2.showToast(getString(R.string.invalid_component, component), this)
        return null
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
    ) {
        Logger4.debug("on load children: %s", parentId)
        // detach must be called before returning so the result can be sent later from the
        // coroutine.
        result.detach()

        playerScope.launch { ChildrenLoader(result, parentId, this@AudioPlayerService).invoke(this) }
    }

    override fun onBind(intent: Intent?): IBinder? {
        val action = intent?.action
        val from = intent?.getStringExtra("from")
        val tree = Logger4.tree
        tree.tag("AP")
        tree.debug("player service onBind: action = %s, from = %s", action, from)
        // Binds marked "video" get a PlayerBinder around the current audio player; every other
        // bind gets the media browser binder from the superclass.
        if (intent != null && "video" == from) {
            return PlayerBinder(this, audioPlayer)
        }

        return super.onBind(intent)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Encodes the playing state as 1 or 0; for example, level 20 while playing logs
        // "l:20_p:1".
        val playing = if (audioPlayer!!.player.isPlaying) 1 else 0
        if (level >= 15) {
            val state = String.format(Locale.ENGLISH, "l:%d_p:%d", level, playing)
            Analytics.logEvent("mem_trim", Param("state", state))
        }
        // The application's memory release runs only at level 60 or above and only while audio is
        // playing.
        if (level >= 60 && playing != 0) {
            (applicationContext as App).releaseMemory()
        }
    }

    override fun onUnbind(intent: Intent): Boolean {
        val tree = Logger4.tree
        tree.tag("AP")
        tree.debug("player service onUnbind")
        return super.onUnbind(intent)
    }

    fun closeAudioPlayer() {
        Logger4.debug("audio player: close 1")
        if (audioPlayer != null) {
            Logger4.debug("audio player: close 2")
            // The ad manager is released before the player; the audioPlayer field itself is left
            // set.
            mAdManager.release()
            audioPlayer!!.release()
        }
    }

    fun closeZenPlayer() {
        Logger4.debug("close zen player and set null")
        zenPlayer?.close()
        zenPlayer = null
    }

    fun isZenPlaying(): Boolean {
        val player = zenPlayer
        return player != null && player.isAnyNoisePlaying()
    }

    fun pausePlayback() {
        if (audioPlayer != null) {
            // While an ad is loading, pausing toggles the ad instead of the player.
            if (mAdManager.loading) {
                mAdManager.togglePlayback()
                return
            }
            val player = audioPlayer!!
            if (player.isPlayerActive()) {
                player.player.pause()
            }
        }
    }

    fun startPlayback() {
        if (audioPlayer != null) {
            Logger4.debug("audio player: on play")
            if (mAdManager.loading) {
                mAdManager.togglePlayback()
                return
            }
            val player = audioPlayer!!
            if (player.isPlayerActive()) {
                // Before resuming, a task for the current media item is launched on the player's
                // scope; play() is called right after that launch call returns.
                val mediaItem = player.player.currentMediaItem
                if (mediaItem != null) {
                    TaskUtils.launch(
                        player.scope, null, null,
                        PodcastTaskContinuation(player, mediaItem, null, 6),
                        3
                    )
                }
                player.player.play()
            }
            return
        }
        Logger4.debug("audio player = null!")
    }

    fun playEpisodes(episodeId: String, playlistArray: Array<String>?) {
        val player = audioPlayer
        if (player != null) {
            // Data is prepared on the player and loaded on playerScope, then foreground mode
            // starts in audio mode.
            player.prepareDataForPlaying(episodeId, playlistArray, PrepareCallback(player, 7))
            TaskUtils.launch(
                playerScope,
                null,
                null,
                PodcastDataLoader(this, episodeId, playlistArray, null, 1),
                3
            )
            startForegroundMode(false)
            return
        }
        Logger4.error("audio player is null!")
    }

    fun togglePlayPause() {
        // Ambient noise takes priority: if any noise is playing it is resumed, and the audio
        // player is left untouched.
        if (isZenPlaying()) {
            zenPlayerOrCreate.resumePlayback()
            startForegroundMode(true)
            return
        }
        if (audioPlayer != null) {
            if (mAdManager.loading) {
                mAdManager.togglePlayback()
            } else {
                val player = audioPlayer!!
                val tree = Logger4.tree
                tree.tag("AP")
                tree.debug("audio player: play pause, canPlayOrPause = ${player.isPlayerActive()}")
                if (player.isPlayerActive()) {
                    val exoPlayer = player.player
                    // Flipping playWhenReady switches between playing and paused.
                    exoPlayer.playWhenReady = !exoPlayer.playWhenReady
                }
            }
            // Foreground mode is requested on both the ad and player paths.
            startForegroundMode(false)
        }
    }

    fun applyPlayerSettings(): PlayerConfiguration {
        // Example: with apply-all off and a saved speed of 1.5, speed becomes 1.0 and smart speed
        // and boost are false; with it on, 1.5 and the saved flags are used.
        val applyAll = applySpeedToAllEpisodes
        val speed = if (applyAll) playingSpeed else 1.0f
        playerConfig.smartSpeed = applyAll && smartSpeedEnabled
        playerConfig.volumeBoost = applyAll && volumeBoostEnabled
        playerConfig.speed = speed
        playerConfig.autoPlayNext = autoPlayNextSetting
        playerConfig.isDownloadedPlaylist = playlistDownloaded
        Logger4.debug(
            "init player settings: current speed = %f, cur speed = %f, apply all = %b, smart speed = %b, volume boost = %b, playlist downloaded = %b",
            playingSpeed,
            speed,
            applySpeedToAllEpisodes,
            smartSpeedEnabled,
            volumeBoostEnabled,
            playlistDownloaded
        )
        return playerConfig
    }

    fun releaseArtwork() {
        if (this.artworkTarget != null) {
            // Clearing the target cancels its pending load and frees its bitmap.
            Glide.with(this).clear(this.artworkTarget)
            this.artworkTarget = null
        }
    }

    fun resetPlayingStats(episode: Episode?) {
        if (episode == null) {
            Logger4.error("resetPlayingStats:episode=null!!")
            return
        }
        val stats = playingStats
        stats.init(episode)
        // Duration and position arrive in milliseconds and are stored in whole seconds, so 125900
        // becomes 125; play_time records the wall-clock second playback started.
        val duration = audioPlayer!!.getSafeDuration()
        val position = audioPlayer!!.getSafePosition()
        Logger4.debug(
            "playing stats: episode id = %s, duration = %d, pos = %d",
            episode.getId(), duration, position
        )
        stats.setDuration(duration.toInt() / 1000)
        stats.setStart_at(position.toInt() / 1000)
        stats.setPlay_time((System.currentTimeMillis() / 1000L).toInt())
    }

    fun restoreLastPlayHistory(autoPlay: Boolean) {
        // MMKV is read first, with shared preferences as the fallback for both the current ID and
        // the JSON list of IDs.
        var id = AppUtils5.getMmkv(this).decodeString("last_playing_list_current")
        if (id == null) {
            id = TokenStorage.getString(this, "last_playing_list_current", null)
        }

        var json = AppUtils5.getMmkv(this).decodeString("last_playing_data_list_all")
        if (json == null) {
            json = TokenStorage.getString(this, "last_playing_data_list_all", null)
        }
        var list: Array<String>? = null
        if (json != null) {
            list = AppUtils5.getJsonParser().fromJson(json, Array<String>::class.java)
        }

        var data: LastPlayHistory? = null
        // Without a current ID nothing is restored, even if a list exists.
        if (id != null) {
            data = LastPlayHistory(id, list)
        }
        Logger4.debug("last-playlist get: %s", json)
        if (data == null) {
            Logger4.debug("restore history: no play history data")
            return
        }
        val player = audioPlayer
        if (player == null) {
            Logger4.debug("restoreLastPlayHistory E0")
            return
        }
        // Nothing is restored while ambient noise is playing.
        if (isZenPlaying()) {
            Logger4.debug("restoreLastPlayHistory: now is in ambient mode")
            return
        }
        val playingId = data.playingId
        val playlist = data.playlist
        player.prepareDataForPlaying(
            playingId,
            playlist ?: arrayOf(playingId),
            PrepareCallback(autoPlay, player)
        )
        if (autoPlay) {
            startForegroundMode(false)
        }
    }

    fun savePlayingStats(episode: Episode) {
        val stats = playingStats
        if (stats == null) {
            Logger4.error("savePlayingStats:playingStats=null!!")
            return
        }
        // Stats are saved only for the episode they were reset for.
        if (episode.getId() != stats.getEpisode_id()) {
            Logger4.error("savePlayingStats:episode id does not match.")
            return
        }
        if (stats.getStart_at() < 0L) {
            Logger4.error("savePlayingStats:start_at<0!")
            return
        }
        // End position equals the start plus the wall-clock seconds since play_time; for example,
        // start 120 with 45 seconds elapsed gives 165.
        val elapsed = System.currentTimeMillis() / 1000L - stats.getPlay_time()
        stats.setEnd_at(stats.getStart_at() + elapsed)
        Logger4.debug(
            "playing stats: save playing stats : episode id = %s, start_at= %d, end_at = %d",
            episode.getId(), stats.getStart_at(), stats.getEnd_at()
        )
        // Sessions of three seconds or less are dropped.
        if (stats.getEnd_at() - stats.getStart_at() <= 3L) {
            Logger4.error("savePlayingStats:end_at=start_at<=3!")
            return
        }
        Logger4.debug("playing stats: stats = %s", stats)
        if (AppUtils2.hasNetworkConnection(this)) {
            // Sent only when a network connection exists, passing a new PlayingStats built from
            // the current record.
            TaskUtils.launch(playerScope, null, null, BackgroundTask(this, StatsCopy(stats), false, null, 1), 3)
        }
    }

    fun sendSessionEvent(bundle: Bundle?, event: String) {
        Logger4.debug("send media session event: %s", event)
        // With no session the event is dropped.
        mediaSession?.sendSessionEvent(event, bundle)
    }

    fun startForegroundMode(zenMode: Boolean) {
        val tree = Logger4.tree
        tree.tag("AP")
        tree.debug("foreground service: start-mForegroundStarted = %b", foregroundStarted)
        // A start request is sent only when the flag is clear; a later call while it is set does
        // nothing, even with a different zenMode value.
        if (!foregroundStarted) {
            val startIntent = Intent(this, AudioPlayerService::class.java)
            startIntent.putExtra("reason", "for_playback")
            startIntent.putExtra("zen_mode", zenMode)
            startForegroundService(startIntent)
            foregroundStarted = true
        }
    }

    fun stopForegroundMode() {
        val tree = Logger4.tree
        tree.tag("AP")
        tree.debug("foreground service: stop-mForegroundStarted = %b", foregroundStarted)
        // Clearing the flag lets the next startForegroundMode send a new start intent.
        foregroundStarted = false
        zenModeController.stopNotification()
    }

    fun cancelPlaybackJob() {
        val control = sleepTimerController
        if (control != null) {
            (control.fourthView as rx.Subscription?)?.unsubscribe()
            control.fourthView = null
            control.sixthView = null
        }
    }

    fun cancelSleepTimer() {
        Logger4.debug("sleep timer stop")
        try {
            sleepTimerTask?.cancel(null)
        } catch (ex: Exception) {
            Logger4.error("error: $ex")
        } finally {
            // The reference is cleared even when cancel throws.
            sleepTimerTask = null
        }
    }

    fun updateMetadata(currentSong: MediaMetadataCompat?) {
        if (currentSong == null) {
            Logger4.error("current media metadata is null!")
            // Null metadata clears the published media ID and drops any artwork load.
            MediaPlaybackManager.nameLiveData.value = ""
            releaseArtwork()
            return
        }
        // Stored before the ad check, so the cache and the playback state gate see it even during
        // an ad.
        currentMetadata = currentSong
        Logger4.info(
            "update metadata: media id = %s, media title = %s, subtitle = %s, icon uri = %s",
            currentSong.getString("android.media.metadata.MEDIA_ID"),
            currentSong.getString("android.media.metadata.TITLE"),
            currentSong.getString("android.media.metadata.DISPLAY_SUBTITLE"),
            currentSong.description.iconUri,
        )

        // While an ad is loading, the session and live data keep their current values.
        if (mAdManager.loading) {
            Logger4.info("update metadata: but ad is playing!!")
            return
        }

        // When only an icon URI is present, a square bitmap is loaded into a MediaArtTarget
        // holding this metadata, and this path returns without setting session metadata.
        if (currentSong.description.iconBitmap == null && currentSong.description.iconUri != null) {
            val artUrl = currentSong.description.iconUri.toString()
            releaseArtwork()
            artworkTarget = MediaArtTarget(this, currentSong)
            val logoWidth = widgetLogoWidth
            Glide.with(this).asBitmap().load(artUrl)
                .override(logoWidth, logoWidth)
                .into(artworkTarget!!)
            return
        }
        mediaSession!!.setMetadata(currentSong)
        MediaPlaybackManager.nameLiveData.value = currentSong.getString("android.media.metadata.MEDIA_ID")
    }

    fun updatePlaybackState(
        builder: PlaybackStateCompat.Builder,
        updatePosition: Int,
        playingInfo: PlayingInfo?,
        presetNoises: PresetMixedNoises?,
    ) {
        Logger4.debug(
            "update playback state: playing index = %d, ad playing = %b",
            updatePosition, mAdManager.loading,
        )
        // Playback state is not published until some metadata exists.
        if (currentMetadata == null) {
            return
        }
        // A negative index leaves the builder's active queue item unchanged; queue item IDs match
        // the indexes given by updateQueue.
        if (updatePosition >= 0) {
            builder.setActiveQueueItemId(updatePosition.toLong())
        }

        val newState = builder.build()
        mediaSession!!.setPlaybackState(newState)
        val mediaState = newState.state
        val episode = audioPlayer!!.getCurrentEpisode()
        // The widget is refreshed with the session state, current episode, listener, podcast and
        // preset noises.
        val widgetState = PermissionResultHandler(mediaState, episode)
        widgetState.setListener(playingInfo)
        val playingItem = audioPlayer!!.getCurrentPlayingItem()
        widgetState.setPodcast(playingItem?.getPodcast())
        widgetState.setPresetNoises(presetNoises)
        PlayerWidgetProvider.update(applicationContext, widgetState)
    }

    fun updateChapters(updateChapters: EpisodeChapter?) {
        // Example: a first call with three chapters stores them and sends the event; a later null
        // call clears that list and sends it empty; if no chapters were ever stored, no event is
        // sent.
        val cc = updateChapters?.chapters?.size ?: 0
        if (cc > 0) {
            currentChapters = updateChapters
        } else {
            currentChapters?.clear()
        }

        val chapters = currentChapters
        if (chapters != null) {
            val chapterEventBundle = Bundle()
            chapterEventBundle.putParcelable("episode_chapters", chapters)
            this.sendSessionEvent(chapterEventBundle, "playing_chapters_changed")
        }
    }

    fun updateQueue(playingQueue: ArrayList<PlayingItem>) {
        val queue = ArrayList<MediaSessionCompat.QueueItem>()
        var index = 0
        for (item in playingQueue) {
            val meta = item.getMetadata()
            // Each queue item ID is its position, 0 to n-1, matching the index that
            // updatePlaybackState sets as active.
            queue.add(MediaSessionCompat.QueueItem(meta.description, index.toLong()))
            index++
        }

        // An empty list leaves the session queue as it was and sends no change notice.
        if (queue.size > 0) {
            mediaSession!!.setQueue(queue)
            notifyChildrenChanged("pb_auto_playing_queue")
        }
    }

    companion object {
        @JvmField
        val DEFAULT_ZERO: Int = 0
    }
}
