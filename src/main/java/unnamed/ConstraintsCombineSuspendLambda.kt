/*
 * Merges several flows into one stream of snapshots. One collector coroutine per flow, all sharing
 * the nonClosed counter, pushes indexed values into a single buffered channel. invoke drains that
 * channel in batches and stores each value by index. Once every index holds a value, it calls
 * transform with collector and the current array. The loop ends only when the channel is closed.
 */
package unnamed

import androidx.work.impl.constraints.`WorkConstraintsTracker$track$$inlined$combine$1$2`
import androidx.work.impl.constraints.`WorkConstraintsTracker$track$$inlined$combine$1$3`
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Combines the latest values of [flows]: updates are stored by index, and once every
 * flow has produced a value the current snapshot is handed to [transform].
 */
@Suppress("UNCHECKED_CAST")
class ConstraintsCombineSuspendLambda(
    val flows: Array<Flow<*>>,
    val arrayFactory: `WorkConstraintsTracker$track$$inlined$combine$1$2`,
    val transform: `WorkConstraintsTracker$track$$inlined$combine$1$3`,
    val collector: FlowCollector<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val size = flows.size
        // With no flows nothing is launched and nothing is emitted.
        if (size == 0) {
            return
        }
        val latestValues = arrayOfNulls<Any>(size)
        // UNINITIALIZED marks indexes that have not emitted yet, so a real null value still counts
        // as present.
        latestValues.fill(CoroutineSupport.UNINITIALIZED, 0, size)
        val resultChannel = Channel<IndexedValue<Any?>>(size)
        val nonClosed = AtomicInteger(size)
        var remainingAbsentValues = size
        for (i in 0 until size) {
            scope.launch(block = CombineFlowCollector(flows, i, nonClosed, resultChannel))
        }
        // Epoch per index, so that each flow contributes at most one value per batch
        val lastReceivedEpoch = ByteArray(size)
        var currentEpoch: Byte = 0
        while (true) {
            ++currentEpoch
            // A null result means the channel was closed, which ends the whole loop.
            var element = resultChannel.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === CoroutineSupport.UNINITIALIZED) {
                    --remainingAbsentValues
                }
                // A second value for an index already seen in this batch has just replaced the
                // first one, and it ends the batch.
                if (lastReceivedEpoch[index] == currentEpoch) {
                    break
                }
                lastReceivedEpoch[index] = currentEpoch
                // tryReceive never suspends, so an empty channel ends the batch at once.
                element = resultChannel.tryReceive().getOrNull() ?: break
            }
            // Example with two flows: flow 0 emits a and the count drops to 1, so nothing is sent;
            // flow 1 emits b, the count reaches 0 and transform gets [a, b].
            if (remainingAbsentValues == 0) {
                // A null array from the factory hands latestValues itself to transform; otherwise
                // a copy is passed, so later updates don't change it.
                val results = arrayFactory.invoke() as Array<Any?>?
                val block = transform as suspend FlowCollector<*>.(Array<Any?>) -> Unit
                if (results == null) {
                    block(collector, latestValues)
                } else {
                    latestValues.copyInto(results)
                    block(collector, results)
                }
            }
        }
    }
}
