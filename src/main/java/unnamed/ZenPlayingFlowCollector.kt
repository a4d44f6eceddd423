/*
 * Collects one flow of the ZenPlayingActivity view model into a ZenStateCollector, passing the
 * same index. Variant chooses the flow: 0 is the timer remainder, 1 is the transcript display, and
 * any other value is the AI chapters.
 */
package unnamed

import com.elrinix.app.podcast.ui.player.zen.ZenPlayingActivity

class ZenPlayingFlowCollector(private val variant: Int, private val activity: ZenPlayingActivity) {
    suspend fun collect() {
        when (variant) {
            0 -> {
                activity.viewModel().timerRemainFlow.collect(ZenStateCollector(activity, 0))
            }
            1 -> {
                activity.viewModel().transcriptDisplayingFlow.collect(ZenStateCollector(activity, 1))
            }
            else -> {
                activity.viewModel().aiChaptersFlow.collect(ZenStateCollector(activity, 2))
            }
        }
    }
}
