package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to [downstream] in one of three ways, chosen by [mode]:
 * 0 - while the predicate in [extra] holds, aborting the flow on the first value that fails it;
 * 1 - after running the action in [extra] on each value;
 * otherwise - storing any exception thrown downstream in the object reference in [extra] before rethrowing it.
 */
class TakeWhileCollector<T>(
    private val downstream: FlowCollector<T>,
    private val extra: Any?,
    private val mode: Int
) : FlowCollector<T> {

    /**
     * Puts the predicate first and always selects mode 0.
     */
    constructor(predicate: suspend (T) -> Boolean, downstream: FlowCollector<T>) :
        this(downstream, predicate, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        when (mode) {
            0 -> {
                val predicate = extra as suspend (T) -> Boolean
                if (predicate(value)) {
                    downstream.emit(value)
                } else {
                    // The exception carries this collector, so whoever catches it can tell this
                    // abort from others.
                    throw FlowAbortException(this)
                }
            }
            1 -> {
                val action = extra as suspend (T) -> Any?
                action(value)
                downstream.emit(value)
            }
            else -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    (extra as Ref.ObjectRef<Throwable?>).element = e
                    // Rethrown after recording, so the failure still propagates while the
                    // reference keeps it.
                    throw e
                }
            }
        }
    }
}
