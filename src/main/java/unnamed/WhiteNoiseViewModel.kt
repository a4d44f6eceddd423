/*
 * Holds the noise mixer's state: the selected preset mix in selectedChannel, whose noise list is
 * used as three slots, plus LiveData and shared flows for UI events. Adding or removing a noise
 * edits the selected mix in place, gives it a temporary id and sends it again through
 * playOnePresetMixed. playOnePresetMixed posts the mix to the media playback manager as a custom
 * action and, when a mix is passed in, stores that mix's id as history. Initial loading starts as
 * soon as the model is constructed.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.elrinix.app.podcast.model.MixedVideo
import com.elrinix.app.podcast.model.PresetMixedNoises
import com.elrinix.app.podcast.model.WhiteNoise

class WhiteNoiseViewModel(application: Application) : AndroidViewModelBase(application) {

    @Suppress("MemberVisibilityCanBePrivate")
    val historyRepository by lazy { NoiseRepository() }

    @JvmField val selectedChannel = MutableLiveData<PresetMixedNoises?>(null)
    @JvmField val playbackState = MutableLiveData<Any?>()
    val isPlaying = MutableLiveData(false)
    /**
     * Like the other request flows, it has no replay and a one-value buffer, so a collector that
     * subscribes late misses earlier events.
     */
    val pendingActions = MutableSharedFlow<Any?>(0, 1)
    val mixerStatus = MutableLiveData<Any?>()
    val noiseUpdates = MutableLiveData<Any?>()
    val shareRequests = MutableLiveData<Any?>()
    val playRequests = MutableSharedFlow<Any?>(0, 1)
    val stopRequests = MutableSharedFlow<Any?>(0, 1)
    /** The preset mixes by mix tag ("All" and "My Mixes" among them), and the tag names in tab order. */
    val sessionMap = MutableLiveData(ArrayMap<String, List<PresetMixedNoises>?>())
    val mixTagNames = MutableLiveData<MutableList<String>?>()
    /** The videos a custom mix can show (the save dialog's list). */
    @JvmField val mixedVideos = MutableLiveData<List<MixedVideo>?>()

    init {
        loadInitialData()
    }

    fun loadInitialData() {
        // Launched in viewModelScope, so it is cancelled when the model is cleared.
        viewModelScope.launch { CoroutineTask2(this@WhiteNoiseViewModel).invoke(null) }
    }

    fun setLoading(loading: Boolean) = showLoading(loading)

    /** Custom mixes are saved for premium members only. */
    fun canSave(): Boolean = CouponHelper.isPremiumMember()

    /** Not a member of any plan: the membership plans are offered when a mix can't be saved. */
    fun shouldOfferMembership(): Boolean = !CouponHelper.isPremiumMember() && !CouponHelper.isProMember()

    /** A member whose plan doesn't save mixes: the relaxation player's own offer. */
    fun shouldOfferRelaxationPurchase(): Boolean = !CouponHelper.isPremiumMember()

    /** Loads the noise tags and the noises (the mixer's tabs and lists). */
    fun preloadWhiteNoises() {
        viewModelScope.launch { loadWhiteNoises(this@WhiteNoiseViewModel) }
    }

    /** Asks the server for a share link of the mix; it comes out of stopRequests. */
    fun shareMix(noises: List<WhiteNoise?>?) {
        viewModelScope.launch { ShareMixCoroutine(noises, this@WhiteNoiseViewModel).share() }
    }

    fun selectOnePresetMixed(noises: PresetMixedNoises) {
        // Logs the chosen mix, then plays it with playWhenReady true.
        Logger4.d("selectOnePresetMixed: ${noises.toString()}")
        noises.logNoiseSize()
        playOnePresetMixed(noises)
    }

    /**
     * A passed mix is replaced by its deepCopy() result as the selection; with null, the current
     * value is set again so observers are notified again. Setting LiveData.value requires the main
     * thread.
     */
    fun playOnePresetMixed(noises: PresetMixedNoises? = null, playWhenReady: Boolean = true) {
        if (noises != null) {
            selectedChannel.value = noises.deepCopy()
        } else {
            selectedChannel.value = selectedChannel.value
        }
        val bundle = Bundle()
        bundle.putParcelable("zen_channel", selectedChannel.value as Parcelable?)
        bundle.putBoolean("play_when_ready", playWhenReady)
        Logger4.d("playOnePresetMixed: playWhenReady = $playWhenReady, zen channel: $noises")

        noises?.logNoiseSize()
        noises?.logUrls()

        MediaPlaybackManager.sendCustomAction("com.elrinix.app.podcast.custom_cmd_zen_play_pause", bundle)
        // History is written only when a mix is passed in, not when the current selection is
        // re-sent.
        noises?.let {
            val qc = historyRepository
            AppUtils5.getMmkv(getApplication<Application>()).putString(
                "mixed_noises_history_key",
                it.id
            )
        }
    }

    /**
     * Works as a toggle: a noise already in the mix is removed instead. Otherwise it goes into the
     * first empty slot, or replaces slot 2 when three slots are active; if no slot reports empty,
     * idx stays 0. Example: slots [A, empty, C] put B in slot 1. A selection must exist, or the !!
     * at the end throws.
     */
    fun addWhiteNoise(noise: WhiteNoise) {
        var idx = 0
        if (selectedChannel.value?.getWhiteNoises()?.contains(noise) == true) {
            removeWhiteNoise(noise)
            return
        }
        if (countActiveNoises() >= 3) {
            idx = 2
        } else {
            for (jjj in 0..2) {
                if (selectedChannel.value?.getWhiteNoises()?.get(jjj)?.isEmpty() == true) {
                    idx = jjj
                    break
                }
            }
        }
        selectedChannel.value?.id = "temp_channel_id"
        selectedChannel.value?.getWhiteNoises()?.set(idx, noise)
        playOnePresetMixed(selectedChannel.value!!)
    }

    /**
     * Matches by id and clears only the first matching slot. With a value in speedLiveData, the
     * mix is re-sent with playWhenReady false; otherwise observers are only re-notified. A noise
     * that is not in the mix changes nothing.
     */
    fun removeWhiteNoise(noise: WhiteNoise) {
        for (jjj in 0..2) {
            val selectedChannelId = selectedChannel.value?.getWhiteNoises()?.get(jjj)?.id
            if (Intrinsics.areEqual(selectedChannelId, noise.id)) {
                selectedChannel.value?.getWhiteNoises()?.set(jjj, WhiteNoise.EMPTY)
                selectedChannel.value?.id = "temp_channel_id"
                if (MediaPlaybackManager.speedLiveData.value != null) {
                    playOnePresetMixed(selectedChannel.value!!, false)
                } else {
                    selectedChannel.value = selectedChannel.value
                }
                return
            }
        }
    }

    /**
     * Removes, rather than plays, the noise in the given slot, by way of removeWhiteNoise's id
     * match.
     */
    fun playWhiteNoiseAt(index: Int) {
        selectedChannel.value?.getWhiteNoises()?.get(index)?.let {
            removeWhiteNoise(it)
        }
    }

    /**
     * Counts slots that are non-null and not empty; returns 0 when nothing is selected.
     */
    fun countActiveNoises(): Int {
        var count = 0
        selectedChannel.value?.getWhiteNoises()?.forEach { noise ->
            if (noise != null && !noise.isEmpty()) {
                count += 1
            }
        }
        return count
    }
}
