/*
 * Captures the ApplyMicResponse type so Gson can deserialize JSON into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.ApplyMicResponse

class ApplyMicResponseTypeToken : TypeToken<ApplyMicResponse>()
