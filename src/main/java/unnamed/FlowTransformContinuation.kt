package unnamed

/**
 * Builds a collector block that passes each upstream value through [transform]
 * and emits the result to the receiving collector.
 *
 * @param transform A callback that transforms values before they are emitted.
 */
internal fun <T, R> transformAndEmit(
    transform: suspend (T) -> R
): suspend FlowCollector2<R>.(T) -> Unit = { value ->
    emit(transform(value))
}
