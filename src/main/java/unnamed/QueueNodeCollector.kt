package unnamed

class QueueNodeCollector(
    private val job: JobStateHolder
) {

    // Yields every child job reachable from the job's current state.
    fun asSequence(): Sequence<JobStateHolder> = sequence {
        val state = job.currentState()
        // A child handle state is the only child, so it is yielded alone and no list is walked.
        if (state is ChildHandleEntry) {
            yield(state.childJob)
            return@sequence
        }
        if (state !is IncompleteState) {
            return@sequence
        }
        // An incomplete state with no node list has no children, so the sequence ends empty.
        val list = state.nodeList() ?: return@sequence
        var current = list.nextRef() as LinkedNode
        // The node list is circular; stop once the head is reached again.
        while (current != list) {
            if (current is ChildHandleEntry) {
                yield(current.childJob)
            }
            current = current.nextNode()
        }
    }
}
