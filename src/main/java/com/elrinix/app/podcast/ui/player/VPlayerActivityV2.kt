/*
 * Runs the full-screen video player for one episode. onCreate inflates VPlayerV2Binding, gives
 * each control a VPlayerClickListener tagged with an integer code, and observes LiveData from
 * BookmarkViewModel and MediaPlaybackManager through VPlayerObserver and
 * VPlayerActivityV2Observer. onStart binds AudioPlayerService through serviceConnection, and
 * onStop detaches the PlayerView and unbinds, so the player is attached only between those two
 * calls. EventBus events, received from onCreate until onDestroy, refresh the download icon and
 * subtitle cues or close the screen. The update methods read episode, podcast and playerHolder,
 * which this class never assigns, and each method falls back to a default look when they are null.
 */
package com.elrinix.app.podcast.ui.player

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.media3.cast.CastPlayer
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.framework.CastButtonFactory
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.player.AudioPlayerService

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AbstractAppUtils
import unnamed.ActivityTransitions
import unnamed.AppUtils
import unnamed.AppUtils2
import jp.wasabeef.glide.transformations.BlurTransformation
import unnamed.BaseThemedActivity
import unnamed.BookmarkViewModel
import unnamed.DownloadProgressEvent
import unnamed.EpisodeDeletedEvent
import unnamed.GeneralUtils
import unnamed.InputMethodHelper
import unnamed.Logger4
import unnamed.MediaPlaybackManager
import unnamed.PlayerBinder
import unnamed.PlayerServiceConnection
import unnamed.PlayerStateEvent
import unnamed.StatusBarHelper
import unnamed.SubtitleCueEvent
import unnamed.SubtitleViewHelper
import unnamed.VPlayerActivityV2Observer
import unnamed.VPlayerClickListener
import unnamed.VPlayerInsetsListener
import unnamed.VPlayerObserver
import unnamed.VPlayerV2Binding
import org.greenrobot.eventbus.EventBus

class VPlayerActivityV2 : BaseThemedActivity() {

    companion object {
        /**
         * Zero is the baseline that updateSubtitleMargin compares letterboxMargin against, so only
         * a positive letterbox replaces the default margin.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreate, so every lifecycle callback and event handler that touches the binding
     * must run after onCreate.
     */
    lateinit var mBinding: VPlayerV2Binding
    /**
     * The viewModels delegate scopes the model to this activity and keeps it across configuration
     * changes; it is created on first access in onCreate.
     */
    val viewModel: BookmarkViewModel by viewModels()
    @JvmField var episode: Episode? = null
    @JvmField var podcast: Podcast? = null
    /**
     * Lazy so bindService in onStart and unbindService in onStop get the same instance, which
     * Android needs to match the unbind to its bind.
     */
    val serviceConnection by lazy { PlayerServiceConnection(this) }
    @JvmField var flag = false
    /**
     * Stays null until showPremiumHint first inflates the ViewStub, then that inflated view is
     * reused.
     */
    @JvmField var premiumHintView: View? = null
    @JvmField var popupWindow: PopupWindow? = null
    /**
     * Never assigned in this class; until something sets it, player below returns null.
     */
    var playerHolder: PlayerBinder? = null

    /**
     * Captured in onCreate from the PlayerView so updatePlayerViewForCast can show the artwork
     * during casting and put back the original resize mode afterwards.
     */
    var artworkView: ImageView? = null
    var resizeMode = 0

    /**
     * Safe-call chain: null if the holder, its sessionHolder or the player is missing.
     */
    val player: Player?
        get() = playerHolder?.sessionHolder?.player
    @JvmField var mediaController: MediaControllerCompat? = null

    var letterboxMargin = DEFAULT_VALUE // there is no such margin by default
    var subtitleBottomMargin = DEFAULT_VALUE // there is no such margin by default

    @JvmField var playbackSpeed = 1f
    @JvmField var enabled = true

    /**
     * The status bar takes titleBarColor; the navigation bar takes the black color resource,
     * unless that resource resolves to white, in which case it falls back to titleBarColor.
     */
    override fun setupSysBars(contentView: View) {
        StatusBarHelper.applyStatusBar(getWindowInsetsController(), titleBarColor)

        val decorBgColor = ContextCompat.getColor(this, R.color.black)
        val navigationBarColor: Int = if (Color.WHITE == decorBgColor) titleBarColor else decorBgColor
        StatusBarHelper.applyNavigationBar(getWindowInsetsController(), navigationBarColor)

        // Insets are handled by VPlayerInsetsListener, the same class that onCreate attaches as
        // the controller visibility listener.
        ViewCompat.setOnApplyWindowInsetsListener(contentView, VPlayerInsetsListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val statusBarHeight = AppUtils2.getStatusBarHeight(this)
        Logger4.d("is special screen: %d", statusBarHeight)
        // The status row gets a top margin equal to the status bar height, so it starts below the
        // bar. The params object is changed in place and is not reassigned.
        val linearLayoutParams = mBinding.llVpStatus.layoutParams as RelativeLayout.LayoutParams
        linearLayoutParams.topMargin = statusBarHeight
    }

    /**
     * finish runs first, then the exit animation is set. API 34 and above use ActivityTransitions;
     * older versions fade in and slide out toward the bottom.
     */
    fun closeScreen() {
        finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.applyCloseTransition(this)
        } else {
            overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both colors are set before setContentView; setupSysBars reads titleBarColor.
        titleBarColor = ContextCompat.getColor(this, R.color.live_audio_live_audio_bg)
        statusBarColorOverride = ContextCompat.getColor(this, R.color.live_audio_live_audio_bg)

        this.mBinding = VPlayerV2Binding.inflate(layoutInflater)
        this.setContentView(mBinding.getRelativeRoot())

        (this.mBinding.playerView as PlayerView).hideController()
        (this.mBinding.playerView as PlayerView).setKeepScreenOn(true)
        (this.mBinding.playerView as PlayerView).setShowBuffering(1)
        (this.mBinding.playerView as PlayerView).requestFocus()
        (this.mBinding.playerView as PlayerView).setControllerVisibilityListener(VPlayerInsetsListener(this))
        (this.mBinding.playerView as PlayerView).setOnClickListener(VPlayerClickListener(this, 6))
        // Each control passes a distinct integer to VPlayerClickListener, which picks the action.
        // The player view uses 6, these buttons use 7 to 11, 0 to 2 and 5, and the premium hint
        // button uses 3.
        this.mBinding.btPatron.setOnClickListener(VPlayerClickListener(this, 7))
        this.mBinding.btShare.setOnClickListener(VPlayerClickListener(this, 8))
        this.mBinding.ivMenu.setOnClickListener(VPlayerClickListener(this, 9))
        this.mBinding.btBack.setOnClickListener(VPlayerClickListener(this, 10))
        this.mBinding.btPlayinglist.setOnClickListener(VPlayerClickListener(this, 11))
        this.mBinding.ivDownload.setOnClickListener(VPlayerClickListener(this, 0))
        this.mBinding.ivLikeMenu.setOnClickListener(VPlayerClickListener(this, 1))
        this.mBinding.btSpeed.visibility = View.VISIBLE
        this.mBinding.btSpeed.setOnClickListener(VPlayerClickListener(this, 2))
        // Kept so updatePlayerViewForCast can show a blurred logo in the PlayerView's own artwork
        // slot.
        this.artworkView = (this.mBinding.playerView as PlayerView).findViewById(R.id.exo_artwork)
        this.resizeMode = (this.mBinding.playerView as PlayerView).resizeMode
        // The cast route button is set up only when Play Services is available. Any exception is
        // printed and ignored, so the screen still opens without casting.
        if (AppUtils.isPlayServicesAvailable(this)) {
            try {
                CastButtonFactory.setUpMediaRouteButton(this, mBinding.mediaRouteButton as MediaRouteButton)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        SubtitleViewHelper.configure(this, mBinding.subtitleView as SubtitleView)
        mBinding.btBookmark.setOnClickListener(VPlayerClickListener(this, 5))
        // Observers are bound to this activity's lifecycle, so they only receive updates while the
        // activity is active and are removed when it is destroyed.
        viewModel.episodeLiveData.observe(this, VPlayerObserver(this, 0))

        viewModel.podcastLiveData.observe(this, Observer(VPlayerActivityV2Observer(this, 0)::invoke))

        // Each MediaPlaybackManager stream gets its own VPlayerActivityV2Observer index from 1 to
        // 5; the podcast stream uses 0.
        MediaPlaybackManager.queueLiveData.observe(this, Observer(VPlayerActivityV2Observer(this, 1)::invoke))
        MediaPlaybackManager.loadingLiveData.observe(this, Observer(VPlayerActivityV2Observer(this, 2)::invoke))
        MediaPlaybackManager.mediaIdLiveData.observe(this, Observer(VPlayerActivityV2Observer(this, 3)::invoke))
        MediaPlaybackManager.playbackStateLiveData.observe(this, Observer(VPlayerActivityV2Observer(this, 4)::invoke))
        MediaPlaybackManager.controllerLiveData.observe(this, Observer(VPlayerActivityV2Observer(this, 5)::invoke))

        viewModel.bookmarkCount.observe(this, VPlayerObserver(this, 1))
        // Paired with unregister in onDestroy, so the @Subscribe handlers below get events for the
        // whole life of the activity.
        EventBus.getDefault().register(this)

        val firebaseAnalytics = GeneralUtils.analytics
        val eventName = "screen_video_play"
        firebaseAnalytics?.logEvent(eventName, null)

        // Sets the initial subtitle position; onConfigurationChanged recomputes it when the screen
        // dimensions change.
        updateSubtitleMargin()
    }

    override fun onNewIntent(data: Intent) {
        super.onNewIntent(data)
        // setIntent replaces the stored intent, so the intent property read next holds the new
        // extras and not the ones the activity was started with.
        this.setIntent(data)
        val episodeId = intent.getStringExtra("episode_id")
        val episodeTag = intent.getStringExtra("episode_id_tag")
        Logger4.d(
            "v player activity v2 on new intent, id = %s, tag = %s",
            episodeId,
            episodeTag
        )
        // Reloads through the view model, whose LiveData observers then refresh the screen for the
        // new episode.
        viewModel.loadEpisode(episodeId, episodeTag)

        // Firebase analytics for new intent
        GeneralUtils.analytics?.logEvent("screen_video_play", null)
    }

    override fun onStart() {
        super.onStart()
        Logger4.d("v player activity v2 on start")
        val intent = Intent(this, AudioPlayerService::class.java)
        intent.putExtra("from", "video")
        // The "from" extra marks this bind as coming from the video screen. The bind is undone in
        // onStop.
        this.bindService(intent, serviceConnection, 1)
    }

    override fun onStop() {
        super.onStop()
        Logger4.d(
            "v player activity v2 on stop"
        )
        (this.mBinding.playerView as PlayerView).onPause()
        (this.mBinding.playerView as PlayerView).setPlayer(null as Player?)
        // The player view is detached before unbinding, so it does not keep a reference to a
        // player from a disconnected service.
        this.unbindService(serviceConnection)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Acts only on request code 1189 with result code 1190, and only when the returned
        // podcast_id equals the loaded podcast's id; other results just go on to super.
        if (requestCode == 1189) {
            if (resultCode == 1190) {
                Logger4.d("buy success: data = %s", data)
                if (data == null || viewModel.podcastLiveData.value == null) {
                    return
                }
                val extraStringNullable = data.getStringExtra("podcast_id")
                if (extraStringNullable != null) {
                    val value = viewModel.podcastLiveData.value
                    if (value != null) {
                        if (extraStringNullable == value.id) {
                            val flagValue = episode
                            // After the purchase returns, access is checked again. If the episode
                            // is now accessible the hint is hidden and init runs; otherwise the
                            // hint is shown again.
                            if (InputMethodHelper.isEpisodeAccessible(flagValue, podcast)) {
                                premiumHintView?.visibility = View.GONE
                                init()
                            } else {
                                showPremiumHint()
                            }
                        }
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun showPremiumHint() {
        // A ViewStub can be inflated only once and is taken out of the hierarchy afterwards, so
        // the inflated view is stored and reused on later calls.
        if (premiumHintView == null) {
            val viewStub = findViewById<ViewStub>(R.id.premium_hint_view)
            viewStub?.let {
                premiumHintView = it.inflate()
            }
        }

        premiumHintView?.let {
            val viewById = it.findViewById<View>(R.id.cl_buy_premium)
            viewById?.setOnClickListener(VPlayerClickListener(this, 3))
            val tvPrice = if (premiumHintView != null) premiumHintView!!.findViewById<TextView>(R.id.tv_price) else null
            val podcastValue = podcast
            // The price text is filled only when podcast, premiumV2 and goldenBeanPrice are all
            // present; otherwise the layout's own text is left as it is.
            if (podcastValue != null && podcastValue.premiumV2 != null && podcastValue.premiumV2?.goldenBeanPrice != null && tvPrice != null) {
                tvPrice.text = String.format(
                    this.getString(R.string.buy_premium_price_text),
                    *arrayOf(podcastValue.premiumV2?.goldenBeanPrice)
                )
            }

            premiumHintView?.visibility = View.VISIBLE
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        Logger4.tree.tag("VPlayerActivityV2")
        Logger4.tree.d("video player on configuration changed")
        // Rotation swaps screen width and height, which flips the sign of the letterbox
        // calculation, so the subtitle margin must be recomputed.
        updateSubtitleMargin()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerPlayedEvent(playerStateEvent: PlayerStateEvent) {
        val episode = playerStateEvent.episode
        Logger4.d(
            "==PlayerPlayedEvent== event id = %s, episode id = %s",
            episode?.id,
            this.episode?.id
        )
        val episode1 = playerStateEvent.episode
        // Closes only when the event's episode id is non-null and equals the shown episode's id;
        // events for other episodes are ignored.
        if (episode1?.id != null && episode1.id == this.episode?.id) {
            closeScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        Logger4.d(
            "v player activity v2 on resume"
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEpisodeDeleted(episodeDeletedEvent: EpisodeDeletedEvent) {
        // Resets the local copy of the deleted episode to no progress and no file, then redraws
        // the download icon from the new state.
        if (episode?.id == episodeDeletedEvent.episodeId) {
            episode?.progress = 0L
            episode?.state = HttpHandler.State.valueOf(6)
            episode?.fileLength = 0L

            updateDownloadIcon(this.episode)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadingEvent(downloadProgressEvent: DownloadProgressEvent) {
        // Redraws only when the state actually changes, so repeated progress events with the same
        // state do not reset the icon.
        if (episode?.id == downloadProgressEvent.episodeId && episode?.state != HttpHandler.State.valueOf(
                downloadProgressEvent.state
            )
        ) {
            episode?.state = HttpHandler.State.valueOf(downloadProgressEvent.state)
            updateDownloadIcon(episode)
        }
    }

    fun updateSubtitleMargin() {
        // Subtitles sit in the letterbox below the video when there is one,
        // otherwise they use the default margin from dimen.xml.
        val metrics = resources.displayMetrics
        val screenHeight = metrics.heightPixels
        val screenWidth = metrics.widthPixels

        // Half the difference between height and width. Portrait 1080x2400 gives (2400-1080)/2 =
        // 660. Landscape 2400x1080 gives -660, so the default dimen is used.
        letterboxMargin = (screenHeight - screenWidth) / 2

        subtitleBottomMargin =
            resources.getDimension(R.dimen.video_subtitle_margin_bottom).toInt()
        Logger4.d(
            "video player measure final bottom = " + letterboxMargin + ", default bottom = " + subtitleBottomMargin
        )
        val lp = mBinding.subtitleView.layoutParams
        if (lp is RelativeLayout.LayoutParams) {
            // Only a positive letterbox, which means the screen is taller than wide, overrides the
            // default margin.
            if (letterboxMargin > DEFAULT_VALUE) {
                lp.bottomMargin = letterboxMargin
            } else {
                lp.bottomMargin = subtitleBottomMargin
            }
        }
    }

    fun init() {
        AbstractAppUtils.sendLiveCastCloseBroadcast(this)
        updatePatronHint()
    }

    /**
     * A podcast with patron 0 hides the button but keeps its space (INVISIBLE). A null podcast
     * falls through and shows it. The label is replaced only by a non-empty patronDesc.
     */
    fun updatePatronHint() {
        val patronValue = podcast
        if (patronValue != null && patronValue.patron == 0) {
            mBinding.btPatron.visibility = View.INVISIBLE
            return
        }

        if (!TextUtils.isEmpty(podcast?.patronDesc)) {
            mBinding.btPatron.text = podcast?.patronDesc
        }

        mBinding.btPatron.visibility = View.VISIBLE
    }

    fun updateDownloadIcon(episode: Episode?) {
        // Only SUCCESS shows the downloaded icon; every other state, and a null episode, shows the
        // download icon.
        if (episode?.state == HttpHandler.State.SUCCESS) {
            mBinding.ivDownload.setImageResource(R.mipmap.ic_epi_downloaded)
        } else {
            mBinding.ivDownload.setImageResource(R.mipmap.download_icon_pressed)
        }
    }

    fun updateLikeIcon(episode: Episode?) {
        // Only isLike equal to 1 counts as liked; a null episode shows the unliked icon.
        if (episode != null && episode.isLike == 1) {
            mBinding.ivLikeMenu.setImageResource(R.mipmap.episode_like_pressed)
        } else {
            mBinding.ivLikeMenu.setImageResource(R.mipmap.episode_like)
        }
    }

    fun updatePlayerViewForCast() {
        // While casting there is no local video, so the controller stays visible (no hide on
        // touch, timeout -1) and the artwork slot shows the episode logo blurred. Glide loads it
        // at 0.3 of its target size before blurring.
        if (this.player is CastPlayer) {
            (mBinding.playerView as PlayerView).resizeMode = 3
            (mBinding.playerView as PlayerView).setControllerHideOnTouch(false)
            (mBinding.playerView as PlayerView).setControllerShowTimeoutMs(-1)
            (mBinding.playerView as PlayerView).showController()
            artworkView?.visibility = View.VISIBLE
            if (artworkView != null) {
                com.bumptech.glide.Glide.with(this).load(episode?.logo).sizeMultiplier(0.3f).transform(BlurTransformation())
                    .into(artworkView!!)
            }
            return
        }
        (mBinding.playerView as PlayerView).resizeMode = resizeMode
        (mBinding.playerView as PlayerView).setControllerHideOnTouch(true)
        (mBinding.playerView as PlayerView).setControllerShowTimeoutMs(5000)
        artworkView?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        Logger4.d(
            "v player activity v2 on pause"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger4.d(
            "v player activity v2 on destroy"
        )
        // Matches the register call in onCreate; without it the bus would keep this destroyed
        // activity referenced.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SubtitleCueEvent?) {
        Logger4.d(
            "video player cue event = " + event
        )
        // A null event is ignored. An empty cue list clears the view and hides it; any cues make
        // it visible.
        if (event == null) {
            return
        }
        val cues = event.cues

        (mBinding.subtitleView as SubtitleView).setCues(cues)
        if (cues.isEmpty()) {
            mBinding.subtitleView.visibility = View.GONE
        } else {
            mBinding.subtitleView.visibility = View.VISIBLE
        }
    }
}
