package unnamed

import kotlinx.coroutines.CancellationException

/** Thrown by a collector that has what it needs, to stop the flow's upstream early ([owner]: that collector). */
class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
