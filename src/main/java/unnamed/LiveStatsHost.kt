package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elrinix.app.podcast.model.LiveAchievementLevelGoalsResult
import com.elrinix.app.podcast.model.LiveRoomStatsV2
import com.elrinix.app.podcast.model.json.UserProfileInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the live stats screen (LiveStatsActivityV2): the host's own profile with its live
 * room, the picked stats type and its name, the room's stats for that type (liveStats/statsV2) and
 * the achievement goals; loading flag, toast text and the type menu request for the screen.
 */
class LiveStatsHost : ViewModel() {
    @JvmField val statsType = MutableLiveData<String?>()
    @JvmField val statsTypeName = MutableLiveData<String?>()
    /** The stats summary shown over the numbers: the name of the picked type. */
    @JvmField val summary = statsTypeName
    @JvmField val liveStats = MutableLiveData<LiveRoomStatsV2?>()
    @JvmField val loading = MutableLiveData<Boolean?>()
    @JvmField val toastMessage = MutableLiveData<String?>()
    /** Set to true by a tap on the stats type: the screen opens the type menu. */
    @JvmField val detailsRequested = MutableLiveData<Boolean?>()
    @JvmField val profileInfo = MutableLiveData<UserProfileInfo?>()
    @JvmField val achievementData = MutableLiveData<LiveAchievementLevelGoalsResult?>()
    @JvmField val statsRepositoryLazy: Lazy<Any?> = lazy(ProviderFactory2(2))

    fun onError(error: String?) {
        toastMessage.value = error
    }

    /** Loads the host's own profile with its live room (cached for 5 minutes). */
    suspend fun loadStats() {
        loading.value = true
        val info = withContext(Dispatchers.IO) { UserProfileCache.fetchUserProfileWithLiveInfo("", false) }
        loading.value = false
        if (info != null && info.error == null) {
            profileInfo.value = info
        } else {
            // The screen closes on a missing profile.
            onError(info?.error)
            profileInfo.value = null
        }
    }

    /** Loads the stats of one room for one stats type. */
    fun loadStats(channelId: String, type: String) {
        viewModelScope.launch {
            loading.value = true
            val stats = withContext(Dispatchers.IO,
                PodcastDataLoader(this@LiveStatsHost, channelId, type, null, 6) as suspend CoroutineScope.() -> Any?) as LiveRoomStatsV2?
            loading.value = false
            if (stats != null && stats.error == null) {
                liveStats.value = stats
            } else {
                onError(stats?.error)
            }
        }
    }
}
