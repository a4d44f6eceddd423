package unnamed

import com.google.gson.reflect.TypeToken
import com.elrinix.app.podcast.model.json.ViolationOptionResult

/**
 * Adds nothing to BaseListLoader; it only fixes the result type.
 */
class ViolationOptionLoader : TypeToken<ViolationOptionResult>() {
}
