/*
 * Gson type token that carries LiveTaskListResult as the full generic target type for parsing.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.json.LiveTaskListResult

class LiveTaskListResultHolder : TypeToken<LiveTaskListResult>()
