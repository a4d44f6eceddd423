/*
 * Runs the full-screen audio player screen. onCreate inflates PlayerBinding and gives each button
 * a PlayingClickListener that carries an integer code. It registers PlayingActivityObserver
 * instances, each with its own code, on the view model's and MediaPlaybackManager's live data, and
 * starts two collectors in lifecycleScope. Screen state such as episode, podcast, mediaController
 * and playbackPositionMs is held in public fields, so those helper objects, which receive this
 * activity, can read and set it. EventBus delivers download, deletion, subtitle and playlist
 * events on the main thread between onStart and onStop. Every close path goes through
 * finishPlaying, and ad views are paused, resumed and destroyed according to adProvider.
 */
package com.elrinix.app.podcast.ui.player

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.ui.SubtitleView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.ads.nativead.NativeAd
import com.lidroid.xutils.http.HttpHandler
import com.lidroid.xutils.http.HttpHandler.State
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.widget.newguide.BottomLeftGuideByHighlight
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.AbstractAppUtils
import unnamed.ActivityTransitions
import unnamed.AdsManager
import unnamed.AdsUtil
import unnamed.GeneralUtils
import unnamed.TokenStorage
import unnamed.AdEventListener
import unnamed.BaseThemedActivity
import unnamed.MediaPlaybackManager
import unnamed.DownloadManager2
import unnamed.DownloadProgressEvent
import unnamed.EpisodeDeletedEvent
import unnamed.ConnectionListener
import unnamed.ContextLoader
import unnamed.PreferenceHelper
import unnamed.NoPlaylistEvent
import unnamed.PlayerBinding
import unnamed.PlayerBufferingEvent
import unnamed.PlayerActivityHolder
import unnamed.PlayingActionTask
import unnamed.PlayingActivityAdListener
import unnamed.PlayingClickListener
import unnamed.PlayingActivityCollector
import unnamed.PlayingActivityObserver
import unnamed.PlayingSeekListener
import unnamed.PlayingStateCollector
import unnamed.BookmarkViewModel
import unnamed.AppUtils4
import unnamed.AppUtils
import unnamed.ScopeBuilder
import unnamed.SubtitleCueEvent
import unnamed.SubtitleViewHelper
import unnamed.AppUtils2
import unnamed.UserProfileCache
import unnamed.CoroutineUtils

class PlayingActivity : BaseThemedActivity() {

    lateinit var binding: PlayerBinding
    @JvmField var adView: AdView? = null
    /**
     * Set to true in onNewIntent and cleared again in onStop, so it reports a new intent only
     * within the current started period.
     */
    @JvmField var newIntentReceived = false
    @JvmField var guideDialog: BottomSheetDialog? = null
    /**
     * Read by startPlay and onSaveInstanceState through safe calls, so both do nothing about
     * playback while this is still null.
     */
    @JvmField var mediaController: MediaControllerCompat? = null

    val viewModel: BookmarkViewModel by viewModels()
    @JvmField var autoPlayEnabled = true
    @Volatile
    @JvmField var isResumed = false
    @Volatile
    @JvmField var playerReady = false
    /**
     * onDownload passes this field, not episode.id, to downloadEpisode when the episode's state is
     * NULL.
     */
    @JvmField var downloadEpisodeId: String = ""
    @JvmField var lastEpisodeId: String = ""
    @JvmField var episode: Episode? = null
    @JvmField var podcast: Podcast? = null
    @JvmField var lastProgress = 0f
    /** Smart speed is on (the session's smart-speed event). */
    @JvmField var spChecked = false
    /** Voice boost is on (the session's volume-boost event). */
    @JvmField var vbChecked = false
    /**
     * Compared case-insensitively with "google" in onPause, onResume and onDestroy to decide
     * whether adWrapper and adView get lifecycle calls.
     */
    @JvmField var adProvider: String = ""
    /**
     * True on a fresh launch, or else restored from "last_playing_state" in the saved bundle.
     */
    var lastPlayingState = false
    @JvmField var isInForeground = false
    /**
     * Compared in milliseconds by updateFollowButton against a 600000 ms (ten minute) threshold.
     */
    var playbackPositionMs = 0L

    /**
     * All pending callbacks and messages on this handler are removed in onDestroy, so nothing
     * posted here runs after the screen is gone.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    val launcherHelper = ContextLoader()
    @JvmField var facebookAdView: NativeAd? = null
    /**
     * Holds the controller of the last guide that showGuide displayed.
     */
    @JvmField var guideController: Controller? = null
    @JvmField var actionButton: Button? = null
    var subtitleCard: CardView? = null
    var subtitleView: SubtitleView? = null
    val adListener = AdEventListener(1)
    /**
     * showGuide displays a guide only when both this flag and enterAnimationDone are true, and it
     * then clears both.
     */
    @JvmField var hasPendingGuide = false
    var enterAnimationDone = false
    var constraintLayout: ConstraintLayout? = null
    @JvmField var shouldRefresh = false
    @JvmField var pendingPodcast: Podcast? = null
    /**
     * Dismissed with state loss allowed and set back to null in onStop.
     */
    @JvmField var chaptersDialog: EpisodeChaptersDialog? = null
    @JvmField var chaptersLoaded = false
    /**
     * The single shared click listener built with code 10; each button in onCreate gets its own
     * instance with its own code instead.
     */
    @JvmField val clickListener = PlayingClickListener(this, 10)
    val seekBarListener = PlayingSeekListener(this)
    @JvmField var commentInput: EditText? = null
    @JvmField var likeDialog: AlertDialog? = null
    @JvmField var popupWindow: PopupWindow? = null
    @JvmField var queueController: ScopeBuilder? = null
    @JvmField var webView: PlayerActivityHolder? = null
    /**
     * The three touch-down values are recorded on ACTION_DOWN and compared on ACTION_UP in
     * dispatchTouchEvent.
     */
    var touchDownY = 0f
    var touchDownX = 0f
    var touchDownTime = 0L
    @JvmField var premiumHintView: View? = null

    /** The first related podcast's row, read when the content scrolls. */
    @JvmField var relatedView: View? = null

    /** The mobile-data streaming warning was shown once on this screen. */
    @JvmField var cellularWarningShown = false

    companion object {
        /**
         * Passed as the trailing int to both guide layouts and to showToast.
         */
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // creation code runs.
        lockPortrait = true
        super.onCreate(savedInstanceState)
        // When restoring, the saved value is used; because onSaveInstanceState writes the key only
        // while playing, a missing key reads as false.
        if (savedInstanceState != null) {
            lastPlayingState = savedInstanceState.getBoolean("last_playing_state", false)
            Timber.tag("PlayingActivity").d("on create: get last playing state = %b", lastPlayingState)
        } else {
            // A fresh start has no saved state, so the screen assumes playback should be active.
            lastPlayingState = true
        }

        binding = PlayerBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        applyStatusBarTheme()
        // Makes the spacer at least as tall as the screen is wide; a 1080 px wide display gives a
        // minimum height of 1080 px.
        binding.emptyHeight.minimumHeight = resources.displayMetrics.widthPixels
        binding.progressSeekBar.setOnSeekBarChangeListener(seekBarListener)
        // The buffering spinner starts visible and indeterminate, and its drawable is tinted with
        // pb_red using MULTIPLY blending.
        binding.bufferingView.visibility = View.VISIBLE
        binding.bufferingView.isIndeterminate = true
        binding.bufferingView.indeterminateDrawable.setColorFilter(
            ContextCompat.getColor(this, R.color.pb_red),
            PorterDuff.Mode.MULTIPLY
        )

        // The stored step sizes are in milliseconds and are shown as whole seconds using integer
        // division: the default 30000 gives "30", 15000 gives "15", and a stored 45500 would show
        // "45".
        val fStepValue = (TokenStorage.getInt2(this, 30000, "skb_value") / 1000)
        val bStepValue = (TokenStorage.getInt2(this, 15000, "skb_backward_value") / 1000)
        binding.forwardStepButton.text = fStepValue.toString()
        binding.backStepButton.text = bStepValue.toString()

        // The Cast route button is set up only when Play Services is available, and any exception
        // from the setup is logged so the screen still opens.
        if (AppUtils.isPlayServicesAvailable(this)) {
            try {
                CastButtonFactory.setUpMediaRouteButton(this, binding.mediaRouterButton)
            } catch (e: Exception) {
                Timber.e("error: %s", e)
            }
        }
        // Each view gets a new PlayingClickListener whose integer code selects the action that
        // listener performs for that view.
        binding.bookmarkButton.setOnClickListener(PlayingClickListener(this, 9))
        binding.closeButton.setOnClickListener(PlayingClickListener(this, 11))
        binding.followText.setOnClickListener(PlayingClickListener(this, 0))
        binding.returnButton.setOnClickListener(PlayingClickListener(this, 1))
        binding.playPauseButton.setOnClickListener(PlayingClickListener(this, 2))
        binding.backStepButton.setOnClickListener(PlayingClickListener(this, 3))
        binding.forwardStepButton.setOnClickListener(PlayingClickListener(this, 4))
        // pdcContainer is wired through AppUtils2's array-based helper instead of a direct
        // setOnClickListener call.
        AppUtils2.setOnClickListeners(arrayOf<View>(binding.pdcContainer), PlayingClickListener(this, 5))
        binding.playingListButton.setOnClickListener(PlayingClickListener(this, 6))
        binding.sleepAlarm.setOnClickListener(PlayingClickListener(this, 7))
        binding.moreMenuButton.setOnClickListener(PlayingClickListener(this, 8))
        binding.chapterMenuButton.setOnClickListener(PlayingClickListener(this, 12))
        binding.writeCommentLayout.setOnClickListener(PlayingClickListener(this, 18))
        binding.speedButton.setOnClickListener(PlayingClickListener(this, 19))
        binding.shareButton.setOnClickListener(PlayingClickListener(this, 20))
        binding.likeIcon.setOnClickListener(PlayingClickListener(this, 21))
        binding.commentsIcon.setOnClickListener(PlayingClickListener(this, 22))

        binding.topBannerAds.listener = PlayingActivityAdListener(this)
        // Every observer is bound to this activity's lifecycle, and its code tells
        // PlayingActivityObserver which stream it is handling; view-model data and
        // MediaPlaybackManager data are observed side by side.
        viewModel.episodeLiveData.observe(this, PlayingActivityObserver(this, 0))
        viewModel.podcastLiveData.observe(this, PlayingActivityObserver(this, 9))
        viewModel.relatedPodcastsLiveData.observe(this, PlayingActivityObserver(this, 10))
        viewModel.nameLiveData.observe(this, PlayingActivityObserver(this, 11))
        viewModel.bufferLiveData.observe(this, PlayingActivityObserver(this, 12))
        viewModel.loadingState.observe(this, PlayingActivityObserver(this, 13))
        MediaPlaybackManager.controllerLiveData.observe(this, PlayingActivityObserver(this, 14))
        MediaPlaybackManager.mediaIdLiveData.observe(this, PlayingActivityObserver(this, 15))
        viewModel.errorLiveData.observe(this, PlayingActivityObserver(this, 16))
        MediaPlaybackManager.playbackStateLiveData.observe(this, PlayingActivityObserver(this, 17))
        MediaPlaybackManager.queueLiveData.observe(this, PlayingActivityObserver(this, 1))
        MediaPlaybackManager.loadingLiveData.observe(this, PlayingActivityObserver(this, 2))
        MediaPlaybackManager.durationLiveData.observe(this, PlayingActivityObserver(this, 3))
        MediaPlaybackManager.positionLiveData.observe(this, PlayingActivityObserver(this, 4))
        MediaPlaybackManager.subtitleLiveData.observe(this, PlayingActivityObserver(this, 5))
        MediaPlaybackManager.bufferLiveData.observe(this, PlayingActivityObserver(this, 6))
        // Both coroutines run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = PlayingStateCollector(this))
        lifecycleScope.launch { PlayingActivityCollector(this@PlayingActivity).run() }
        viewModel.dialogLoadingLiveData.observe(this, PlayingActivityObserver(this, 7))
        viewModel.bookmarkCount.observe(this, PlayingActivityObserver(this, 8))
        // The live-cast close broadcast is sent each time the screen is created.
        AbstractAppUtils.sendLiveCastCloseBroadcast(this)
        GeneralUtils.analytics?.logEvent("screen_audio_play", null)
        // The load result is passed to addDisposable together with a ConnectionListener that
        // carries code 11.
        addDisposable(launcherHelper.load(this, ConnectionListener(this, 11)))
    }

    /**
     * Always makes the follow label visible and swaps its background and text for the given state,
     * then recomputes the separate avFollow view.
     */
    fun updateFollowState(isFollowing: Boolean) {
        binding.followText.visibility = View.VISIBLE
        if (isFollowing) {
            binding.followText.setBackgroundResource(R.drawable.follow_btn_bg)
            binding.followText.setText(R.string.following)
        } else {
            binding.followText.setBackgroundResource(R.drawable.unfollow_btn_bg)
            binding.followText.setText(R.string.follow)
        }
        updateFollowButton()
    }

    /**
     * With no podcast loaded the view is left as it is. As an example, at 720000 ms played on an
     * unfollowed podcast (isFollow 0) avFollow is shown; at 300000 ms, or once followed, it is
     * hidden. INVISIBLE keeps its layout space.
     */
    fun updateFollowButton() {
        val podcast = this.podcast ?: return
        if (playbackPositionMs > 600000 && podcast.isFollow == 0) {
            binding.avFollow.visibility = View.VISIBLE
            binding.avFollow.show()
        } else {
            binding.avFollow.visibility = View.INVISIBLE
            binding.avFollow.hide()
        }
    }

    /**
     * Does nothing unless ads are enabled. Each call builds a new AdView that shares adListener,
     * empties the container first so only this view remains, and sets the adaptive size before the
     * load request.
     */
    fun loadFacebookBanner(adUnitId: String) {
        if (AdsManager.getInstance(this).isAdEnabled()) {
            Timber.d("load facebook ads bottom banner ads view")
            adView = AdView(applicationContext).apply {
                adListener = this@PlayingActivity.adListener
                this.adUnitId = adUnitId
            }
            binding.bottomBannerAdsContainer.removeAllViews()
            binding.bottomBannerAdsContainer.addView(adView)
            adView?.setAdSize(AdsUtil.getAdaptiveBannerSize(this))
            adView?.let { nativeAd ->
                AdsUtil.loadBannerAd(this, nativeAd)
            }
        }
    }

    /**
     * finish() is called before the exit animation is set. On API 34 and above ActivityTransitions
     * applies the close transition; older versions use overridePendingTransition with fade_in and
     * slide_out_bottom.
     */
    fun finishPlaying() {
        Timber.d("playing activity finish")
        finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.applyCloseTransition(this)
        } else {
            overridePendingTransition(
                android.R.anim.fade_in,
                R.anim.slide_out_bottom
            )
        }
    }

    // A quick swipe down while the content is scrolled to the top closes the player.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The swipe check only runs while topBannerAds reports a scrollY of 0; otherwise touches
        // go straight to the window.
        if (binding.topBannerAds.scrollY == 0) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchDownY = event.y
                touchDownX = event.x
                touchDownTime = SystemClock.elapsedRealtime()
            } else if (event.action == MotionEvent.ACTION_UP && event.y - touchDownY > 100f &&
                Math.abs(event.x - touchDownX) < 900f &&
                SystemClock.elapsedRealtime() - touchDownTime < 900L
            ) {
                // Example: a touch down at y=200 and up at y=350 within 400 ms, drifting 50 px
                // sideways, passes all three checks (150 > 100, 50 < 900, 400 < 900). The event is
                // consumed and the screen closes.
                finishPlaying()
                return true
            }
        }
        // Touches that are not a closing swipe are dispatched to the window as usual, and
        // onTouchEvent gets them only when no view consumed them.
        if (window.superDispatchTouchEvent(event)) {
            return true
        }
        return onTouchEvent(event)
    }

    /**
     * A fragment tagged "ad_frag_tag" is removed with commitAllowingStateLoss, which does not
     * throw after state has been saved. The screen then closes through finishPlaying, not
     * super.onBackPressed.
     */
    override fun onBackPressed() {
        Timber.d("on back pressed")
        val fragment = supportFragmentManager.findFragmentByTag("ad_frag_tag")
        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        finishPlaying()
    }

    /**
     * Queued handler work is cleared first, then the ad views are destroyed, and nativeAdContainer
     * is emptied before its own destroy call, all ahead of super.onDestroy.
     */
    override fun onDestroy() {
        Timber.tag("PlayingActivity").d("audio player destroyed!")
        mainHandler.removeCallbacksAndMessages(null)
        if ("google".equals(adProvider, ignoreCase = true)) {
            binding.adWrapper.destroy()
        }
        adView?.let { ad ->
            ad.destroy()
        }
        if ("facebook".equals(adProvider, ignoreCase = true)) {
            facebookAdView?.destroy()
        }
        binding.nativeAdContainer.removeAllViews()
        binding.nativeAdContainer.destroy()
        super.onDestroy()
    }

    /**
     * Sets the return button's top margin to the status bar height so the button sits below the
     * status bar.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val statusHeight = AppUtils2.getStatusBarHeight(this@PlayingActivity)
        Timber.d("is special screen: %d", statusHeight)
        val layoutParams = binding.returnButton.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = statusHeight
    }

    /**
     * Only the episode shown on screen is updated. event.state must be the name of a
     * HttpHandler.State constant, because valueOf throws IllegalArgumentException for any other
     * string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadingEvent(event: DownloadProgressEvent) {
        episode?.let {
            if (it.id == event.episodeId) {
                val state = HttpHandler.State.valueOf(event.state)
                it.state = state
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerBufferingEvent(event: PlayerBufferingEvent) {
        throw NullPointerException()
    }

    /**
     * Marks the enter animation as finished and retries showGuide, so a guide requested earlier
     * appears only after the animation.
     */
    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        enterAnimationDone = true
        showGuide()
    }

    /**
     * Shows one guide per pending request. If the "playing_playlist" guide has not been recorded
     * as shown, it highlights the playing-list button; otherwise it shows the bookmark guide
     * anchored to the bottom-left of the bookmark button. With alwaysShow(false), the guide
     * library is told not to show a label again once it has been shown.
     */
    fun showGuide() {
        if (hasPendingGuide && enterAnimationDone) {
            if (!PreferenceHelper.hasShownNewbieGuide(this, "playing_playlist")) {
                guideController =
                    NewbieGuide.with(this)
                        .alwaysShow(false)
                        .setLabel("playing_playlist")
                        .addGuidePage(
                            GuidePage.newInstance()
                                .addHighLight(
                                    binding.playingListButton,
                                    RelativeGuide(R.layout.playing_queue_guide_view, 5, DEFAULT_VALUE)
                                )
                        )
                        .show()
            } else {
                guideController =
                    NewbieGuide.with(this)
                        .alwaysShow(false)
                        .setLabel("bookmark_guide")
                        .addGuidePage(
                            GuidePage.newInstance()
                                .addHighLight(
                                    binding.bookmarkButton,
                                    BottomLeftGuideByHighlight(
                                        R.layout.bookmark_newbie_guide,
                                        Gravity.BOTTOM,
                                        DEFAULT_VALUE
                                    )
                                )
                        )
                        .show()
            }
            // Both flags are cleared, so another guide needs a new request and another completed
            // enter animation.
            enterAnimationDone = false
            hasPendingGuide = false
        }
    }

    /**
     * Resets progress, state and file length of the matching episode, so a later onDownload takes
     * the State.NULL branch and starts a fresh download.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEpisodeDeleted(event: EpisodeDeletedEvent) {
        val episode = episode ?: return
        if (episode.id == event.episodeId) {
            episode.progress = 0L
            episode.state = HttpHandler.State.NULL
            episode.fileLength = 0L
        }
    }

    /**
     * Shows a toast and then closes the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoPlaylistEvent(event: NoPlaylistEvent) {
        AppUtils2.showToast(this@PlayingActivity, DEFAULT_VALUE, "No playlist data")
        finishPlaying()
    }

    /**
     * For request code 1189 only, a result code of 1190 whose podcast_id matches the view model's
     * current podcast hides the premium hint; any other result leaves it showing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1189 -> if (resultCode == 1190) {
                Timber.d("buy success: data = %s", data)
                val podcastId = data!!.getStringExtra("podcast_id")
                if (podcastId == viewModel.podcastLiveData.value!!.id) {
                    hidePremiumHint()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * setIntent makes later getIntent calls return the new intent, and the screen-view analytics
     * event is logged again just as in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        newIntentReceived = true
        this.setIntent(intent)
        Timber.tag("PlayingActivity").d("on new intent")
        GeneralUtils.analytics?.logEvent("screen_audio_play", null)
    }

    /**
     * Ad views are paused only for the "google" provider, and a showing popup is dismissed before
     * the activity pauses.
     */
    override fun onPause() {
        if ("google".equals(adProvider, ignoreCase = true)) {
            binding.adWrapper.pause()
            adView?.pause()
        }
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow?.dismiss()
        }
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        Timber.tag("PlayingActivity").d("on restarted")
    }

    /**
     * Marks the screen as in the foreground and resumes the ad views only when the provider is
     * "google".
     */
    override fun onResume() {
        super.onResume()
        isResumed = false
        isInForeground = true
        if ("google".equals(adProvider, ignoreCase = true)) {
            binding.adWrapper.resume()
            adView?.resume()
        }
    }

    /**
     * Writes the flag only while the controller reports STATE_PLAYING; in any other state the key
     * is left out.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val state = mediaController?.playbackState
        if (state != null && state.state == PlaybackStateCompat.STATE_PLAYING) {
            outState.putBoolean("last_playing_state", true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration here and unregistration in onStop mean the @Subscribe methods receive
        // events only while the activity is started.
        EventBus.getDefault().register(this)
    }

    /**
     * The new-intent flag is cleared, EventBus is unregistered and open dialogs are closed. The
     * chapters dialog uses dismissAllowingStateLoss because state may already be saved, and any
     * exception is logged.
     */
    override fun onStop() {
        newIntentReceived = false
        EventBus.getDefault().unregister(this)
        dismissGuideDialog()
        try {
            chaptersDialog?.dismissAllowingStateLoss()
            chaptersDialog = null
        } catch (e: Exception) {
            Timber.e("error: $e")
        }
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubtitleEvent(event: SubtitleCueEvent?) {
        if (event != null && event.cues.isNotEmpty()) {
            getSubtitleContainer().visibility = View.VISIBLE
        } else {
            getSubtitleContainer().visibility = View.GONE
        }
        event?.cues?.let { subtitles ->
            if (subtitleView == null) {
                // The SubtitleView is looked up and configured only once and then reused for later
                // cue updates.
                subtitleView = getSubtitleContainer().findViewById(R.id.subtitle_view)
                SubtitleViewHelper.configure(this, subtitleView)
            }
            subtitleView?.setCues(subtitles)
        }
    }

    /**
     * Inflates the ViewStub on the first call and caches the result, since a ViewStub can be
     * inflated only once.
     */
    fun getSubtitleContainer(): CardView {
        return subtitleCard ?: (binding.subtitleCardStub.inflate() as CardView)
            .also { subtitleCard = it }
    }

    /**
     * Dismisses the dialog only if it is showing, but the current time is stored under
     * "should_open_like_pop_win" on every call.
     */
    fun dismissLikeDialog() {
        if (likeDialog?.isShowing == true) {
            likeDialog!!.dismiss()
        }
        TokenStorage.putLong(this, "should_open_like_pop_win", System.currentTimeMillis())
    }

    /**
     * Any exception from dismiss is logged and not rethrown.
     */
    fun dismissGuideDialog() {
        try {
            if (guideDialog?.isShowing == true) guideDialog!!.dismiss()
        } catch (e: Exception) {
            Timber.tag("PlayingActivity").e(null as Throwable?, "e = %s", e)
        }
    }

    /**
     * Does nothing unless the podcast, the episode title and the share link are all present. An
     * episode from the user's own podcast uses the two-argument "published" template (title,
     * link); any other episode uses the three-argument template (podcast title, episode title,
     * link).
     */
    fun shareEpisode() {
        if (podcast != null && episode?.title != null && episode?.shareLink != null) {
            val ids = UserProfileCache.myPodcastIds
            if (AppUtils4.isMyPodcastId(episode?.podcastId)) {
                val format = getString(R.string.i_published_my_new_episode_holder_please_check_it_out)
                val text = format.format(episode?.title, episode?.shareLink)
                CoroutineUtils.shareText(this, text)
            } else {
                val format = getString(R.string.share_episode_text)
                val text = format.format(podcast?.title, episode?.title, episode?.shareLink)
                CoroutineUtils.shareText(this, text)
            }
        }
    }

    /**
     * The stub is inflated once and then reused. The click listener with code 13 is set again on
     * every call. The price text changes only when premiumV2 and its goldenBeanPrice are both
     * non-null; otherwise the earlier text stays.
     */
    fun showPremiumHint() {
        Timber.d("show premium hint: true")
        val hintView = premiumHintView ?: binding.premiumHintView.inflate().also { premiumHintView = it }
        hintView?.apply {
            findViewById<View>(R.id.cl_buy_premium)!!.setOnClickListener(PlayingClickListener(this@PlayingActivity, 13))
            val textView = findViewById<TextView>(R.id.tv_price)!!
            Timber.d("podcast = %s", podcast)
            podcast?.let { podcast ->
                if (podcast.premiumV2 != null && podcast.premiumV2.goldenBeanPrice != null) {
                    val text = getString(R.string.buy_premium_price_text).format(podcast.premiumV2.goldenBeanPrice)
                    textView.text = text
                }
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing until showPremiumHint has inflated the view.
     */
    fun hidePremiumHint() {
        Timber.d("show premium hint: false")
        premiumHintView?.visibility = View.GONE
    }

    /**
     * Plays by episode id with extras holding a null "episode_ids" array and
     * "episode_is_downloaded" false. Nothing happens if the episode or the controller is null.
     */
    fun startPlay() {
        Timber.d("start play")
        if (episode != null) {
            val extras = Bundle().apply {
                putStringArray("episode_ids", null)
                putBoolean("episode_is_downloaded", false)
            }
            mediaController?.transportControls?.playFromMediaId(episode!!.id, extras)
        }
    }

    /**
     * Chooses the download action from the episode's current state. For NULL it first checks for a
     * media path and shows storage_error if there is none. WAITING is queued with a
     * PlayingActionTask callback, while LOADING, STARTED and CANCELLED are queued with no
     * callback. FAILURE and SUCCESS call downloadEpisode with episode.id, and any other state does
     * nothing.
     */
    fun onDownload(view: View) {
        episode?.let { episode ->
            val state = episode.state
            Timber.tag("PlayingActivity").d("State state = $state")
            when (state) {
                State.NULL -> {
                    if (AppUtils2.getEpisodeMediaPath(applicationContext, episode, episode.podcastId) == null) {
                        AppUtils2.toastResId(R.string.storage_error, applicationContext)
                    } else {
                        DownloadManager2.downloadEpisode(this@PlayingActivity, downloadEpisodeId, true)
                    }
                }
                State.WAITING -> DownloadManager2.queueEpisodeDownload(
                    application,
                    episode.id,
                    PlayingActionTask(this, 0)
                )
                State.FAILURE -> DownloadManager2.downloadEpisode(this, episode.id, true)
                State.LOADING, State.STARTED, State.CANCELLED -> {
                    DownloadManager2.queueEpisodeDownload(application, episode.id, null)
                }
                State.SUCCESS -> DownloadManager2.downloadEpisode(this, episode.id, true)
                else -> {}
            }
        }
    }

}
