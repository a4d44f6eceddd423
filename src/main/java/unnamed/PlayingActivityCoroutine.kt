/*
 * Runs as a suspend function of a scope and, by index, collects the view model's primary channel
 * (index 0) or its secondary channel (any other index) into a RepeatBlock for the activity, tagged
 * 0 or 1.
 */
package unnamed

import com.elrinix.app.podcast.ui.player.PlayingActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the player view model's channels into the activity.
 */
class PlayingActivityCoroutine(
    private val activity: PlayingActivity,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                activity.viewModel.primaryChannel.collect(RepeatBlock(activity, 0))
            }

            else -> {
                activity.viewModel.secondaryChannel.collect(RepeatBlock(activity, 1))
            }
        }
    }
}
