/*
 * Forwards flow values to a downstream collector, filtering them in one of two ways chosen by the
 * constructor. Mode 0 drops a value that DistinctFlow judges equivalent to the last forwarded one.
 * Mode 1 drops values while the predicate holds, then passes everything once one value fails it.
 * Both modes keep their memory in caller-owned holders (Ref.ObjectRef or BooleanHolder).
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T> : FlowCollector<T> {
    // 0: drop values equal to the previous one, 1: drop values while the predicate holds
    private val mode: Int
    private val condition: Any
    private val collector: FlowCollector<T>
    private val state: Any

    constructor(distinctFlow: DistinctFlow, holder: Ref.ObjectRef<Any?>, collector: FlowCollector<T>) {
        this.mode = 0
        this.condition = distinctFlow
        this.state = holder
        this.collector = collector
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (mode) {
            0 -> {
                val holder = state as Ref.ObjectRef<Any?>
                val distinctFlow = condition as DistinctFlow
                val preValue = holder.element

                // 与上一个值比较，要是不一致，则 emit
                if (preValue === Uninitialized || !distinctFlow.areEquivalent(preValue, value)) {
                    holder.element = value
                    collector.emit(value)
                }
            }
            else -> {
                val matched = condition as BooleanHolder
                // After the first failing value, the predicate is never called again. For example,
                // with x < 3, the input 1, 2, 5, 1 emits 5, 1.
                if (matched.value) {
                    collector.emit(value)
                    return
                }
                val predicate = state as suspend (T) -> Boolean
                if (!predicate(value)) {
                    matched.value = true
                    collector.emit(value)
                }
            }
        }
    }

    constructor(matched: BooleanHolder, collector: FlowCollector<T>, predicate: suspend (T) -> Boolean) {
        this.mode = 1
        this.condition = matched
        this.collector = collector
        this.state = predicate
    }
}
