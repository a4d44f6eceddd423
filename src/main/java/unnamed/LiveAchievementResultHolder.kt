package unnamed

import com.elrinix.app.podcast.model.LiveAchievementLiveResult

/**
 * Binds i25 to LiveAchievementLiveResult.
 */
class LiveAchievementResultHolder: i25<LiveAchievementLiveResult>()
