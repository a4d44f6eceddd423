/*
 * Hands one of five AI upload view-model flows, picked by index, to an AiUploadStateCollector. The
 * collector gets the same index, so one callback class can tell the flows apart.
 */
package unnamed

import com.elrinix.app.podcast.ui.ai.AiUploadActivity

class AiUploadCollector(private val activity: AiUploadActivity, private val index: Int) {
    suspend fun collect() {
        when (index) {
            0 -> activity.viewModel.uploadResponse.collect(AiUploadStateCollector(activity, 0))
            1 -> activity.viewModel.saveResponse.collect(AiUploadStateCollector(activity, 1))
            2 -> activity.viewModel.jobResponse.collect(AiUploadStateCollector(activity, 2))
            3 -> activity.viewModel.jobName.collect(AiUploadStateCollector(activity, 3))
            else -> activity.viewModel.jobStatus.collect(AiUploadStateCollector(activity, 4))
        }
    }
}
