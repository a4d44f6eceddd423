/*
 * Gson TypeToken supplying the RewardRankingList type for JSON parsing.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.RewardRankingList

class RewardRankingListLoader : TypeToken<RewardRankingList>()
