package unnamed

import kotlin.coroutines.coroutineContext

// Runs the action on a collector bound to the caller's context and releases it afterwards
internal class SafeFlowCollector<T>(
        private val action: suspend gb4<T>.() -> Unit
) : CollectableFlow<T> {
    override suspend fun collect(collector: FlowCollector2<T>) {
        val safeFlowCollector = gb4(collector, coroutineContext)
        try {
            action.invoke(safeFlowCollector)
        } finally {
            // Runs even when the action throws or is cancelled, so the collector is always
            // released.
            safeFlowCollector.releaseIntercepted()
        }
    }
}
