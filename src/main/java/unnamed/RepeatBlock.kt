package unnamed

import com.elrinix.app.podcast.ui.player.PlayingActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the player view model's flows into the player screen: kind 0 the bookmark sheet's page
 * requests (a locked one opens the membership purchase), kind 1 its close requests (the episode's
 * bookmark count is read again).
 */
class RepeatBlock(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> if ((value as Pair<*, *>).first == "unlock_bookmark") {
                DataTypeHolder.openPremiumPurchase(target as PlayingActivity, false)
            }
            else -> (target as PlayingActivity).viewModel.onLoadFinished()
        }
    }
}
