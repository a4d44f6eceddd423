package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * A Flow collector that, for every value, cancels and joins the job launched
 * for the previous value, then launches a new undispatched job for the new value
 * and stores it in the job reference provided.
 */
class ScopedFlowCollector<T>(
    @JvmField val jobRef: Ref.ObjectRef<Job?>,
    @JvmField val scope: CoroutineScope,
    @JvmField val block: ScopedTransformFlow,
    @JvmField val collector: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {

        // 获取值
        val previousJob = jobRef.element

        // 处理上一值
        if (previousJob != null) {
            // Join after cancel so the old job has finished before the next one starts; at most
            // one runs.
            val e = ChildCancellationException("Child of the scoped flow was cancelled")
            previousJob.cancel(e)
            previousJob.join()
        }

        // UNDISPATCHED runs the block on the caller's thread until its first suspension.
        jobRef.element = scope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = CollectorSuspendLambda(block, collector, value) // 处理值
        )
    }
}
