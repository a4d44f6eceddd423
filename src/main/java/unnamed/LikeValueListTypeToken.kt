/*
 * Captures the generic LikeValueList type so Gson can deserialize JSON into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.json.LikeValueList

class LikeValueListTypeToken:TypeToken<LikeValueList>()
