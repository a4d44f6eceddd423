/*
 * Runs one of two suspend bodies chosen by a private kind. The three-argument constructor passes
 * flow and value to owner.block; the two-argument one collects owner.upstream through a
 * ScopedFlowCollector sharing a fresh ObjectRef holder.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CollectorSuspendLambda private constructor(
    private val kind: Int,
    private val owner: BlockFunction,
    private val flow: FlowCollector2,
    private var value: Any?
) : suspend (rl0) -> Unit {

    constructor(owner: BlockFunction, flow: FlowCollector2, value: Any?) : this(0, owner, flow, value)

    constructor(owner: BlockFunction, flow: FlowCollector2) : this(1, owner, flow, null)

    override suspend fun invoke(scope: rl0) {
        if (kind == 0) {
            owner.block.invoke(flow, value)
        } else {
            val holder = Ref.ObjectRef<Any?>()
            val upstream = owner.upstream
            val collector = ScopedFlowCollector(holder, scope, owner, flow)
            upstream.collect(collector)
        }
    }
}
