/*
 * Gson TypeToken supplying the ViolationOptionResult type for JSON parsing.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.json.ViolationOptionResult

class ViolationOptionListLoader : TypeToken<ViolationOptionResult>()
