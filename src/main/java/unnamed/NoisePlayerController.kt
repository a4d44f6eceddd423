/*
 * Drives an ambient mix: one main ExoPlayer that loops a preset's video, a set of noise players
 * with one per white-noise slot, and a sleep timer that silences and pauses them when it runs out.
 * playPreset either loads a preset or toggles the one already loaded. It reuses any player whose
 * current media tag already has the same URL, and later volume and play/pause calls act on those
 * same players. Every preset or timer change is pushed to the AudioPlayerService as a session
 * event. Players are built lazily through PlayerFactory2 and torn down by close, which calls
 * release; the timer's end time is saved to preferences so init can resume it.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import com.elrinix.app.podcast.model.PresetMixedNoises
import com.elrinix.app.podcast.model.WhiteNoise
import com.elrinix.app.podcast.player.AudioPlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import java.io.File

/**
 * The scope runs the countdown and the preference reads and writes, so cancelling the scope also
 * stops the timer job, which is its child.
 */
class NoisePlayerController(
    @JvmField val service: AudioPlayerService,
    private val scope: CoroutineScope,
) {

    /**
     * The preset last passed to playPreset; null before the first call and again after close.
     */
    @JvmField var presetNoises: PresetMixedNoises? = null
    private var cache: SimpleCache? = null
    /**
     * close and release check these flags before touching the players, so they do not force lazy
     * creation just to stop or release players; release sets them back to false.
     */
    @JvmField var playersCreated = false
    @JvmField var mainPlayerCreated = false
    /**
     * Seconds left in the running countdown, decremented once per second by the timer job.
     */
    @JvmField var timerValue = 0
    /**
     * The length the countdown restarts from, because startTimer copies it into timerValue.
     */
    @JvmField var timerSeconds = 0
    private var timerStartTime = 0L
    /**
     * Non-null while a countdown runs, and startTimer refuses to start a second one while it is
     * set.
     */
    @JvmField var timerJob: Job? = null

    /**
     * One flag per channel; isAnyNoisePlaying is true when any flag is set, and that decides
     * toggling in resumePlayback, joining in playPreset and starting in setTimer.
     */
    @JvmField val playingFlags = BooleanArray(3) { false }

    /**
     * Whether playback should fade out at the end.
     */
    @JvmField var fadeOutAtEnd = false

    /**
     * Removed from the main player in release before that player is released.
     */
    @JvmField val playerListener = VideoPlayerListener()

    /** The preset whose loops are being timed, and its play time (ms) not yet reported as whole minutes. */
    @JvmField var presetPlayTime = ValuePair("", 0L)

    /**
     * Set fade out at end.
     */
    fun setFadeOutAtEnd(enabled: Boolean) {
        fadeOutAtEnd = enabled
        Logger.d("fade out at end: $enabled")
    }

    fun isAnyNoisePlaying(): Boolean {
        return playingFlags.any { it }
    }

    fun hasPreset(): Boolean = presetNoises != null


    /**
     * Lazily creates the media cache used by the players.
     */
    fun getCache(): SimpleCache {
        // Only one SimpleCache may be open per directory at a time, so the instance is kept and
        // released in release before a new one is built; the evictor drops least recently used
        // data beyond 20 MiB (20 * 1024 * 1024 bytes).
        return cache ?: run {
            val evictor = LeastRecentlyUsedCacheEvictor(/* maxBytes= */ (20 * 1024 * 1024).toLong())
            SimpleCache(
                File(service.externalCacheDir, "zpcache"),
                evictor,
                StandaloneDatabaseProvider(service)
            )
        }.also {
            cache = it
        }
    }

    @Suppress("UNCHECKED_CAST")
    private var noisePlayers = lazy(PlayerFactory2(this, 1) as () -> Array<ExoPlayer>)
    @JvmField val playerListeners: Array<Player.Listener?> = Array(3) { null }

    val noisePlayerList: Array<ExoPlayer>
        get() = noisePlayers.value

    @Suppress("UNCHECKED_CAST")
    private var mainPlayer = lazy(PlayerFactory2(this, 0) as () -> ExoPlayer)

    fun getMainPlayer(): ExoPlayer {
        return mainPlayer.value
    }

    init {
        Logger.d("initialize timer is called")
        // Resumes a saved timer: if the stored end time is still ahead, the whole seconds left
        // become the countdown; for example, an end time 90,500 ms away gives 90 seconds.
        scope.launch {
            val timer = BooleanKey.timer.flow(false).firstOrNull() == true
            Logger.d("get preference: timer = $timer")
            if (timer) {
                val time = LongKey.timerTimestamp.flow(0).firstOrNull() ?: 0
                val current = System.currentTimeMillis()
                Logger.d("get preference: time = $time, current = $current")
                if (time > current) {
                    timerValue = ((time - current) / 1000).toInt()
                    timerSeconds = timerValue
                    notifyTimerChanged(timerValue)
                    // startTimer copies timerSeconds into timerValue, so both are set first.
                    startTimer()
                }
            }
        }
    }

    fun close() {
        Logger.d("zen player: close 1: $playersCreated")
        if (playersCreated) {
            noisePlayerList.forEach { ep ->
                ep.stop()
                ep.clearMediaItems()
                Logger.d("zen player: close 2")
            }
        }
        if (mainPlayerCreated) {
            mainPlayer.value.stop()
            mainPlayer.value.clearMediaItems()
        }
        // This runs before presetNoises is cleared, so the event still carries the preset being
        // closed.
        notifyPlayingPresetChanged()
        presetNoises = null
        service.updateMetadata(EmptyMediaMetadata.emptyMetadata)
        Logger.d("zen player: close 3")
        release()
    }

    private fun release() {
        Logger.d("zen player: release 1: $playersCreated")
        if (playersCreated) {
            Logger.d("zen player: release 2")
            noisePlayerList.forEach {
                it.release()
            }
            playersCreated = false
            // A new lazy holder replaces the released one, so later access creates working players
            // instead of returning released ones.
            noisePlayers = lazy(PlayerFactory2(this, 1) as () -> Array<ExoPlayer>)
        }
        if (mainPlayerCreated) {
            mainPlayer.value.removeListener(playerListener)
            mainPlayer.value.release()
            mainPlayerCreated = false
            mainPlayer = lazy(PlayerFactory2(this, 0) as () -> ExoPlayer)
            Logger.d("zen player: release 3")
        }
        // Releasing and nulling the cache lets getCache open a new one on the same folder later.
        cache?.release()
        cache = null
        Logger.d("zen player: release 4")
    }

    fun playPreset(preset: PresetMixedNoises, playWhenReady: Boolean) {
        presetNoises?.logNoiseSize()
        preset.logNoiseSize("zen-player:")
        // For the same preset this only toggles play and pause and reapplies stored volumes (0 to
        // 100 mapped to 0.0 to 1.0, so 40 gives 0.4); the playWhenReady argument is not used in
        // this branch.
        if (PresetMixedNoises.isSamePreset(preset, presetNoises)) {
            Logger.d("zen-player: play channel: 0")
            presetNoises = preset
            resumePlayback()
            for (i in preset.getWhiteNoises().indices) {
                val noise = preset.getWhiteNoises()[i]
                if (!(noise == null || noise.isEmpty())) {
                    noisePlayerList[i].volume = noise.volume / 100.0f
                }
            }
        } else {
            Logger.d("play channel: 1")
            preset.logUrls()
            presetNoises = preset

            // With no countdown running, a timer saved in preferences is resumed the same way as
            // in init.
            if (timerValue == 0) {
                Logger.d("initialize timer is called")
                scope.launch {
                    val timer = BooleanKey.timer.flow(false).firstOrNull() == true
                    Logger.d("get preference: timer = $timer")
                    if (timer) {
                        val time = LongKey.timerTimestamp.flow(0).firstOrNull() ?: 0
                        val current = System.currentTimeMillis()
                        Logger.d("get preference: time = $time, current = $current")
                        if (time > current) {
                            timerValue = ((time - current) / 1000).toInt()
                            timerSeconds = timerValue
                            notifyTimerChanged(timerValue)
                            startTimer()
                        }
                    }
                }
            }

            // Check if the currently playing main video is the same as the new preset's video.
            val videoUrl =
                (getMainPlayer().currentMediaItem?.localConfiguration?.tag as? PresetMixedNoises)?.mixedVideo?.videoUrl
            Logger.d("video url: old url = $videoUrl")
            Logger.d("video url: new url = ${preset.mixedVideo?.videoUrl}")
            // The main item's tag is the preset itself, so a matching URL keeps the current video
            // and only sets looping; a null URL on both sides also counts as a match.
            if (videoUrl == preset.mixedVideo?.videoUrl) {
                getMainPlayer().setRepeatMode(Player.REPEAT_MODE_ONE)
            } else {
                if (preset.mixedVideo?.videoUrl.isNullOrEmpty().not()) {
                    val mainPlayerItem = MediaItem.Builder()
                        .setMediaId(preset.id)
                        .setUri(preset.mixedVideo?.videoUrl)
                        .setTag(preset)
                        .build()
                    // Position 0 with REPEAT_MODE_ONE loops the video from its start, and prepare
                    // begins loading it.
                    getMainPlayer().setMediaItem(mainPlayerItem, 0L)
                    getMainPlayer().repeatMode = Player.REPEAT_MODE_ONE
                    getMainPlayer().prepare()
                } else {
                    Logger.e("video url = null!!! Abnormal!")
                }
            }

            // Process White Noises
            preset.getWhiteNoises().forEachIndexed { index, noise ->
                Logger.d("play noise: start: $index")
                // Slot i of the preset's noise list drives noise player i.
                val noisePlayer = noisePlayerList[index]
                // Every entry must be non-null here; a null one throws NullPointerException and
                // stops the loop.
                noise!!
                val oldNoiseUrl = (noisePlayer.currentMediaItem?.localConfiguration?.tag as? WhiteNoise)?.mediaUrl
                val noiseUrl = noise.mediaUrl
                val noiseVolume = noise.volume
                Logger.d("play item: " +
                        "old url = $oldNoiseUrl\n" +
                        " new url = $noiseUrl\n" +
                        " volume = $noiseVolume")
                Logger.d("playOrStopItem: state = ${noisePlayer.playbackState}, noise is empty: ${noise.isEmpty()}")
                // An empty slot stops and clears its player only when that player is ready or
                // buffering; an idle or ended player is left as it is.
                if (noise.isEmpty()) {
                    if (noisePlayer.playbackState == Player.STATE_READY || noisePlayer.playbackState == Player.STATE_BUFFERING) {
                        noisePlayer.stop()
                        noisePlayer.clearMediaItems()
                    }
                } else if (oldNoiseUrl == noiseUrl) {
                    // With the same URL the loaded media is kept. If another channel is already
                    // playing, this one is set to play so it joins the mix; otherwise the caller's
                    // playWhenReady applies.
                    if (isAnyNoisePlaying()) {
                        noisePlayer.playWhenReady = true
                    } else {
                        noisePlayer.playWhenReady = playWhenReady
                    }
                   noisePlayer.prepare()
                } else {
                    val mediaItem = MediaItem.Builder()
                        .setMediaId(noise.id)
                        .setUri(noise.mediaUrl)
                        .setTag(noise)
                        .build()

                    Logger.d("white noise url = ${noise.mediaUrl}")

                    // A different URL replaces the item, tagged with the noise so the next call
                    // can compare URLs, and starts at position 0.
                    noisePlayer.setMediaItem(mediaItem, 0L)
                    if (isAnyNoisePlaying()) {
                        noisePlayer.playWhenReady = true
                    } else {
                        noisePlayer.playWhenReady = playWhenReady
                    }
                    noisePlayer.prepare()
                }

                // Volume is applied in every branch, empty slots included.
                noisePlayer.volume = noise.volume / 100f
            }
        }
        // Both branches end by reporting the current preset.
        notifyPlayingPresetChanged()
    }

    /**
     * Works as a toggle: it pauses everything when any channel is playing and plays everything
     * otherwise.
     */
    fun resumePlayback() {
        if (isAnyNoisePlaying()) {
            pauseAll()
        } else {
            playAll()
        }
    }

    /**
     * Only players that hold an item and are ready or buffering are paused; the main player is not
     * touched here. playAll uses the same filter.
     */
    fun pauseAll() {
        noisePlayerList.forEach { ep ->
            if (ep.currentMediaItem != null &&
                (ep.playbackState == Player.STATE_READY || ep.playbackState == Player.STATE_BUFFERING)
            ) {
                ep.pause()
            }
        }
    }

    fun playAll() {
        noisePlayerList.forEach { ep ->
            if (ep.currentMediaItem != null &&
                (ep.playbackState == Player.STATE_READY || ep.playbackState == Player.STATE_BUFFERING)
            ) {
                ep.play()
            }
        }
    }

    class VideoPlayerListener : Player.Listener {
        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            Logger.d("player onIsLoadingChanged: $isLoading")
        }
    }

    fun notifyPlayingPresetChanged() {
        Logger.d("zen player: playing presets changed")
        presetNoises?.logUrls()
        val extras = Bundle()
        // The whole preset, or null when none is loaded, is sent as a Parcelable.
        extras.putParcelable("zen_channel", presetNoises)
        service.sendSessionEvent(extras, "zen_playing_item_changed")
    }

    /**
     * index must be a valid noise player slot. When COMMAND_SET_VOLUME is unavailable, nothing
     * changes and no event is sent. Otherwise the volume (0 to 100, so 75 gives 0.75) is also
     * written into the preset's noise, so the same-preset branch of playPreset reapplies it.
     */
    fun setNoiseVolume(index: Int, volume: Int) {
        val player = noisePlayerList[index]
        val available = player.isCommandAvailable(Player.COMMAND_SET_VOLUME)
        val curVolume = (player.volume * 100).toInt()
        Logger.d("set volume: $volume, state = ${player.playbackState}, player index = $index, available = $available, curVolume = $curVolume")
        if (available) {
            player.volume = volume / 100f
            presetNoises?.getWhiteNoises()?.let {
                it[index]?.volume = volume
            }
        } else {
            return
        }
        notifyPlayingPresetChanged()
    }

    /**
     * Cancels any countdown and sets a new length, but the countdown starts now only if a channel
     * is playing. A value of 0 leaves no countdown, because startTimer returns at once for it.
     */
    fun setTimer(seconds: Int) {
        Logger.d("set timer: seconds = $seconds")
        Logger.d("stop timer is called")
        timerJob?.cancel()
        timerJob = null
        timerValue = seconds
        timerSeconds = seconds
        notifyTimerChanged(seconds)
        if (isAnyNoisePlaying()) {
            startTimer()
        }
    }

    fun startTimer() {
        Logger.d("start timer is called: $timerValue, $timerSeconds")
        if (timerValue <= 0 || timerSeconds <= 0) {
            return
        }
        if (timerJob != null) {
            Logger.d("start timer is called: has started.")
            return
        } else {
            // Counting restarts from timerSeconds, not from whatever was left.
            timerValue = timerSeconds
            timerStartTime = SystemClock.elapsedRealtime()

            timerJob = scope.launch {
                while (true) {
                    Logger.d("timer: $timerValue")
                    if (timerValue > 0) {
                        scope.launch {
                            // Each tick saves the absolute end time together with the timer flag
                            // so init can resume it; for example, 3 seconds left at 10,000 ms
                            // saves 13,000, then timerValue drops to 2 and the loop waits a
                            // second.
                            val time = System.currentTimeMillis() + (timerValue * 1000).toLong()
                            BooleanKey.timer.put(true)
                            LongKey.timerTimestamp.put(time)
                        }
                        timerValue--
                        delay(1000)
                    } else {
                        // At zero it silences and pauses all players, clears both counters and the
                        // saved timer, and reports 0.
                        stopPlayingSync()

                        timerValue = 0
                        timerSeconds = 0
                        timerJob?.cancel()
                        timerJob = null
                        // This write is launched on scope rather than inside timerJob, so the
                        // cancel just above does not stop it.
                        scope.launch {
                            BooleanKey.timer.put(false)
                            LongKey.timerTimestamp.put(0)
                        }
                        notifyTimerChanged(0)
                        break
                    }
                }
            }
        }
    }

    fun stopPlayingSync() {
        // Volumes go to 0 before pausing so the sound stops at once; they are not restored here.
        getMainPlayer().volume = 0f
        noisePlayerList.forEach { it.volume = 0f }
        stopPlaying()
    }

    fun notifyTimerChanged(seconds: Int) {
        Logger.d("notify timer changed: $seconds")
        val extras = Bundle()
        extras.putInt("timer_value", seconds)
        service.sendSessionEvent(extras, "zen_player_timer_value_changed")
    }

    /**
     * Unlike pauseAll, this pauses the main player and every noise player whatever their state.
     */
    private fun stopPlaying() {
        getMainPlayer().playWhenReady = false
        getMainPlayer().pause()
        noisePlayerList.forEach { ep ->
            ep.playWhenReady = false
            ep.pause()
        }
    }
}
