/*
 * Captures LiveAchievementLiveResult as a generic type token for Gson deserialization.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.LiveAchievementLiveResult

class LiveAchievementResultHolder: TypeToken<LiveAchievementLiveResult>()
