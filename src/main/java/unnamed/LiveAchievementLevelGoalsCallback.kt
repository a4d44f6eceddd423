package unnamed

import com.elrinix.app.podcast.model.LiveAchievementLevelGoalsResult

/**
 * Subclassing fixes the type argument to LiveAchievementLevelGoalsResult at class level.
 */
class LiveAchievementLevelGoalsCallback :
    ParameterizedTypeHolder<LiveAchievementLevelGoalsResult>()
