/*
 * Captures MonthlyTopHostsResult as a Gson TypeToken, keeping its generic type at runtime.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.json.MonthlyTopHostsResult

class MonthlyTopHostsLoader : TypeToken<MonthlyTopHostsResult>() {
}
