/*
 * A suspending positive-count check, plus a helper that runs performBackgroundWork on the IO
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal val isPositiveCount: suspend (Int) -> Boolean = { count -> count > 0 }

internal suspend fun runInBackground() {
    withContext(Dispatchers.IO) {
        performBackgroundWork()
    }
}
