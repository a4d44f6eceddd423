/*
 * Captures the full LiveAchievementLevelGoalsResult type for Gson.
 */
package unnamed

import com.elrinix.app.podcast.model.LiveAchievementLevelGoalsResult
import com.google.gson.reflect.TypeToken

class LiveAchievementLevelGoalsCallback :
    TypeToken<LiveAchievementLevelGoalsResult>()
