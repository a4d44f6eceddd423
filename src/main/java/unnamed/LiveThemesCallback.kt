/*
 * Captures LiveThemesResult as a Gson type token for typed JSON parsing.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.json.LiveThemesResult

class LiveThemesCallback : TypeToken<LiveThemesResult>()
