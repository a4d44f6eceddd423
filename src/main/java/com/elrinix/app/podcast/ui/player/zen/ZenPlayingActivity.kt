package com.elrinix.app.podcast.ui.player.zen

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.PresetMixedNoises
import com.elrinix.app.podcast.model.ReqShareLinkResult
import com.elrinix.app.podcast.player.AudioPlayerService
import unnamed.AppUtils5
import unnamed.BaseThemedActivity
import unnamed.Logger4
import unnamed.MapFunction
import unnamed.MediaPlaybackManager
import unnamed.MixedNoisesFragment
import unnamed.ObserverWrapper
import unnamed.PlayerBinder
import unnamed.PlayerServiceConnection
import unnamed.WhiteNoiseViewModel
import unnamed.ZenGuideRunnable
import unnamed.ZenPlayerObserver
import unnamed.ZenPlayingBinding
import unnamed.ZenPlayingClickListener
import unnamed.VariantHolder
import unnamed.ZenViewModelSupplier
import kotlinx.coroutines.launch

/**
 * The relaxation player: plays a preset mix of up to three white noises (through the zen player of
 * AudioPlayerService) over its looping video, with the mixes list, the per-noise mixer, a sleep
 * timer with fade-out and sharing of the mix.
 */
class ZenPlayingActivity : BaseThemedActivity() {

    companion object {
        const val initMarker = 0
        const val DEFAULT_VALUE = 0
        const val STABILITY = 0
        const val REQUEST_CODE = 0x5a45
    }

    lateinit var mBinding: ZenPlayingBinding

    @Suppress("UNCHECKED_CAST")
    val viewModel: WhiteNoiseViewModel by ViewModelLazy(
        WhiteNoiseViewModel::class,
        ZenViewModelSupplier(this, 0) as () -> ViewModelStore,
        { defaultViewModelProviderFactory },
        ZenViewModelSupplier(this, 1) as () -> CreationExtras
    )

    /** The sleep timer dialog while it shows (ZenPlayingClickListener action 7). */
    @JvmField var timerDialog: AlertDialog? = null

    /** The service's binder while bound: its zen player plays into the PlayerView. */
    @JvmField var playerBinder: PlayerBinder? = null

    /** A locked switch (the fade-out) was pressed without full access; its dialog holder waits here. */
    @JvmField var unlockRequested = false
    @JvmField var pendingSwitch: VariantHolder? = null

    @JvmField val playerListenerLazy: Lazy<Player.Listener> = lazy {
        object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    onPlaybackReady()
                }
            }
        }
    }

    private val serviceConnection by lazy { PlayerServiceConnection(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ZenPlayingBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.rootLayout, MapFunction(this, 0))

        mBinding.backButton.setOnClickListener(ZenPlayingClickListener(this, 0))
        mBinding.playPauseButton.setOnClickListener(ZenPlayingClickListener(this, 1))
        mBinding.mixedPresetButton.setOnClickListener(ZenPlayingClickListener(this, 2))
        mBinding.effectButton.setOnClickListener(ZenPlayingClickListener(this, 3))
        mBinding.shareButton.setOnClickListener(ZenPlayingClickListener(this, 4))
        mBinding.rootLayout.setOnClickListener(ZenPlayingClickListener(this, 5))
        mBinding.playerView.setOnClickListener(ZenPlayingClickListener(this, 6))
        mBinding.timerButton.setOnClickListener(ZenPlayingClickListener(this, 7))

        viewModel.loadingState.observe(this, ObserverWrapper(ZenPlayerObserver(this, 0), 4))
        MediaPlaybackManager.speedLiveData.observe(this, ObserverWrapper(ZenPlayerObserver(this, 1), 4))
        viewModel.selectedChannel.observe(this, ObserverWrapper(ZenPlayerObserver(this, 2), 4))
        MediaPlaybackManager.anyFlagLiveData.observe(this, ObserverWrapper(ZenPlayerObserver(this, 3), 4))
        MediaPlaybackManager.repeatModeLiveData.observe(this, ObserverWrapper(ZenPlayerObserver(this, 4), 4))

        // The share link of the mix (ZenPlayingClickListener's share) goes out through the system share sheet.
        lifecycleScope.launch {
            viewModel.pendingActions.collect { mBinding.loadingProgress.visibility = if (it == true) View.VISIBLE else View.GONE }
        }
        lifecycleScope.launch {
            viewModel.stopRequests.collect { onShareLink(it as ReqShareLinkResult?) }
        }

        updateTimerState()
        mBinding.rootLayout.post(ZenGuideRunnable(this, 0))
        mBinding.rootLayout.postDelayed(ZenGuideRunnable(this, 1), 500L)
    }

    override fun onStart() {
        super.onStart()
        // The service hands its PlayerBinder only to binds marked "video".
        val intent = Intent(this, AudioPlayerService::class.java).putExtra("from", "video")
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        playerBinder?.service?.zenPlayer?.getMainPlayer()?.removeListener(playerListenerLazy.value)
        (mBinding.playerView as PlayerView).player = null
        playerBinder = null
        unbindService(serviceConnection)
    }

    /** The player has its first frames: the cover and the spinner go. */
    fun onPlaybackReady() {
        Logger4.d("zen player ready")
        mBinding.loadingProgress.visibility = View.GONE
        mBinding.overlayLayout.visibility = View.GONE
    }

    /** Shows the title of the mix now playing (or chosen) and keeps the view model's choice in step. */
    fun updateChannel(noises: PresetMixedNoises?) {
        mBinding.titleText.text = PresetMixedNoises.getDisplayTitle(noises)
        if (noises != null && viewModel.selectedChannel.value?.id != noises.id) {
            viewModel.selectedChannel.value = noises
        }
    }

    fun onPlayStarted() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding.overlayLayout.visibility = View.GONE
    }

    fun onPlayPaused() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** The timer button shows whether a sleep timer is set. */
    fun updateTimerState() {
        mBinding.timerButton.isSelected = AppUtils5.getMmkv(this).getInt("zen_player_timeout", 0) > 0
    }

    /** The controls step aside (while the timer dialog shows); a tap on the screen brings them back. */
    fun hideControls() {
        mBinding.mainView.visibility = View.GONE
    }

    /** The mixer of the current mix's noises (volumes, swap, save). */
    fun showPlayerControls() {
        if (supportFragmentManager.findFragmentByTag("zen_music_list_dialog") == null) {
            MixedNoisesFragment().show(supportFragmentManager, "zen_music_list_dialog")
        }
    }

    /** Shares the current mix (ZenPlayingClickListener's default action). */
    fun showShareOptions() {
        ZenPlayingClickListener(this, 8).onClick(mBinding.shareButton)
    }

    private fun onShareLink(result: ReqShareLinkResult?) {
        val url = result?.shareUrl
        if (url.isNullOrEmpty()) {
            Toast.makeText(this, result?.error ?: getString(R.string.zen_share_failed), Toast.LENGTH_SHORT).show()
            return
        }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        startActivity(Intent.createChooser(send, getString(R.string.zen_share)))
    }

    /** A locked mix was chosen without full access. */
    fun showUnavailableNotice() {
        Toast.makeText(this, R.string.zen_locked, Toast.LENGTH_SHORT).show()
    }

    /** A locked switch asks for full access: the same notice as a locked mix. */
    fun requestUnlock() {
        showUnavailableNotice()
    }
}
