package unnamed

import androidx.lifecycle.MutableLiveData
import com.elrinix.app.podcast.model.LiveAchievement

/**
 * A user's live achievements (badges): LiveAchievementLoader reads them through [repository]
 * (the cache, then liveRoom/badges); CallbackDispatcher 2 puts the answer in [achievements].
 */
class LiveAchievementViewModel : ViewModelBase() {
    @JvmField val repository: Lazy<LiveAchievementRepository> = lazy { LiveAchievementRepository() }

    val achievements = MutableLiveData<List<LiveAchievement>?>()

    fun loadingState(): MutableLiveData<Boolean> = getLoadingState()
}

/** The store LiveAchievementLoader reads the achievements from (its cache key, then the server). */
class LiveAchievementRepository
