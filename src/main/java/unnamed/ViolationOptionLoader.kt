package unnamed

import com.elrinix.app.podcast.model.json.ViolationOptionResult

/**
 * Adds nothing to BaseListLoader; it only fixes the result type.
 */
class ViolationOptionLoader : BaseListLoader<ViolationOptionResult>() {
}
