/*
 * Reports a finished ad playback. Branch 0 logs the progress and duration, then calls
 * reportAdPlayed on the lazily obtained ad service with the report's identifiers. Any other branch
 * runs the branch 0 work on the IO dispatcher.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportProgressWorker(
    private val report: PlayingInfo,
    private val viewModel: ProgrammaticAdManager,
    private val branch: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (branch == 0) {
            Log.i("AP", "report complete: progress = ${report.progress}, duration = ${report.duration}")

            (viewModel.adServiceLazy.value).reportAdPlayed(
                report.epiId, report.idTag, report.mediaUrl, report.sessionId
            )
        } else {
            // The nested worker is built with branch 0, so it does the reporting on IO and does
            // not hop dispatchers again.
            withContext(Dispatchers.IO, ReportProgressWorker(report, viewModel, 0))
        }
    }
}
