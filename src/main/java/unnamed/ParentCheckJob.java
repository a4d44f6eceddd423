/*
 * Job that records, at construction, whether any ancestor reached through NodeMarker parent
 * handles reports getRootCompleted() as true. The result is fixed in rootCompleted from then on.
 */
package unnamed;

import sun.misc.Unsafe;

public class ParentCheckJob extends CancelableJob implements CompletableJob {
    public final boolean rootCompleted;

    public ParentCheckJob(Job job) {
        super(true);
        boolean z = true;
        initParentJob(job);
        Unsafe unsafe = Unsafe2.UNSAFE;
        long offset = CancelableJob.PARENT_HANDLE_OFFSET;
        // The parent handle is read with volatile semantics through its field offset.
        ChildHandle parentHandle = (ChildHandle) unsafe.getObjectVolatile(this, offset);
        AbstractNode childJob;
        if (parentHandle instanceof NodeMarker) {
            childJob = (NodeMarker) parentHandle;
        } else {
            childJob = null;
        }
        if (childJob != null) {
            CancelableJob ownerJob = childJob.getJob();
            // walk up the parents until one reports completion or the chain ends
            while (true) {
                // The first ancestor that answers true ends the walk with true. For example, a
                // parent that reports false under a grandparent that reports true gives true.
                if (ownerJob.getRootCompleted()) {
                    rootCompleted = z;
                    return;
                }
                ChildHandle nextHandle = (ChildHandle) Unsafe2.UNSAFE.getObjectVolatile(ownerJob, offset);
                AbstractNode nodeMarker;
                if (nextHandle instanceof NodeMarker) {
                    nodeMarker = (NodeMarker) nextHandle;
                } else {
                    nodeMarker = null;
                }
                // The chain stops at the first handle that is not a NodeMarker.
                if (nodeMarker == null) {
                    break;
                }
                ownerJob = nodeMarker.getJob();
            }
        }
        // Reached when there is no NodeMarker parent or no ancestor reports true.
        z = false;
        rootCompleted = z;
    }

    @Override
    public final boolean getRootCompleted() {
        return this.rootCompleted;
    }

    @Override
    public final boolean isScopeCompletion() {
        return true;
    }
}
