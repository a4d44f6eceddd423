/*
 * Subclassing TypeToken captures WhiteNoisesResult as the generic type for Gson to deserialize
 * into.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.WhiteNoisesResult

class WhiteNoisesResponse : TypeToken<WhiteNoisesResult>()
