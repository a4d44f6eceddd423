/*
 * Joins a full request and a thumbnail request into one AsyncRequest while also acting as their
 * coordinator. The children ask it whether they may notify, set images or clear. They report
 * success or failure back, which it records as integer statuses and passes up to an optional
 * parent. setRequests must run first, since most methods dereference both children without null
 * checks; state changes happen under the shared lock.
 */
package unnamed;

public final class PairedRequestCoordinator implements AsyncRequestCoordinator, AsyncRequest {
    public final AsyncRequestCoordinator parent;
    public final Object lock;
    public volatile AsyncRequest thumbRequest;
    public volatile SizeReadyCallback fullRequest;
    /**
     * Both statuses start at 3, which isFailed reports; isRunning reports 1, isComplete reports 4,
     * and success stores 5.
     */
    public int fullStatus = 3;
    public int thumbStatus = 3;
    /**
     * True only while recycle runs; clear also resets it.
     */
    public boolean isInBegin;

    public PairedRequestCoordinator(Object lock, AsyncRequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isCancelled() {
        synchronized (lock) {
            return thumbRequest.isCancelled()
                    || fullRequest.isCancelled();
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return fullStatus == 4;
        }
    }

    /**
     * Only the full request may notify, and only while the parent allows it and neither child is
     * cancelled; the nested isCancelled call re-enters the lock, which Java monitors permit.
     */
    @Override
    public final boolean canNotifyStatusChanged(AsyncRequest asyncRequest) {
        synchronized (lock) {
            return (parent == null || parent.canNotifyStatusChanged(this))
                    && asyncRequest.equals(fullRequest)
                    && !isCancelled();
        }
    }

    /**
     * The full request may always notify a clear, subject to the parent; the thumbnail only while
     * fullStatus is not 4.
     */
    @Override
    public final boolean canNotifyCleared(AsyncRequest asyncRequest) {
        synchronized (lock) {
            return (parent == null || parent.canNotifyCleared(this))
                    && (asyncRequest.equals(fullRequest)
                    || fullStatus != 4);
        }
    }

    @Override
    public final boolean canSetImage(AsyncRequest asyncRequest) {
        synchronized (lock) {
            return (parent == null || parent.canSetImage(this))
                    && asyncRequest.equals(fullRequest)
                    && fullStatus != 2;
        }
    }

    /**
     * Success of the full request is recorded and passed to the parent; thumbnail success only
     * updates thumbStatus.
     */
    @Override
    public final void onRequestSuccess(AsyncRequest asyncRequest) {
        synchronized (lock) {
            if (asyncRequest.equals(fullRequest)) {
                fullStatus = 5;
                if (parent != null) {
                    parent.onRequestSuccess(this);
                }
            } else {
                thumbStatus = 5;
            }
        }
    }

    @Override
    public final void onRequestFailed(AsyncRequest asyncRequest) {
        synchronized (lock) {
            // Any request other than the thumbnail counts as the full one: its failure is recorded
            // and reported up, and the thumbnail is cleared unless SharedUtils.isActiveState
            // accepts its status.
            if (!asyncRequest.equals(thumbRequest)) {
                fullStatus = 4;
                if (parent != null) {
                    parent.onRequestFailed(this);
                }
                if (!SharedUtils.isActiveState(thumbStatus)) {
                    thumbRequest.clear();
                }
            } else {
                thumbStatus = 4;
            }
        }
    }

    /**
     * Compares the two pairs child by child without taking the lock; a null child matches only a
     * null child.
     */
    @Override
    public final boolean isEquivalentTo(AsyncRequest asyncRequest) {
        if (asyncRequest instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator other = (PairedRequestCoordinator) asyncRequest;
            return (fullRequest == null ? other.fullRequest == null : fullRequest.isEquivalentTo(other.fullRequest))
                    && (thumbRequest == null ? other.thumbRequest == null : thumbRequest.isEquivalentTo(other.thumbRequest));
        }
        return false;
    }

    @Override
    public final void recycle() {
        synchronized (lock) {
            isInBegin = true;
            try {
                // The thumbnail is recycled first, and only when fullStatus is not 4 and
                // thumbStatus is not already 1; isInBegin stays true inside the try, so the second
                // check depends on fullStatus alone.
                if (fullStatus != 4 && thumbStatus != 1) {
                    thumbStatus = 1;
                    thumbRequest.recycle();
                }
                if (isInBegin && fullStatus != 1) {
                    fullStatus = 1;
                    fullRequest.recycle();
                }
            } finally {
                isInBegin = false;
            }
        }
    }

    @Override
    public final boolean isFailed() {
        synchronized (lock) {
            return fullStatus == 3;
        }
    }

    @Override
    public final boolean isRunning() {
        synchronized (lock) {
            return fullStatus == 1;
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            isInBegin = false;
            fullStatus = 3;
            thumbStatus = 3;
            thumbRequest.clear();
            fullRequest.clear();
        }
    }

    @Override
    public final AsyncRequestCoordinator getRoot() {
        synchronized (lock) {
            return parent != null ? parent.getRoot() : this;
        }
    }

    /**
     * The full request is cast to SizeReadyCallback, so it must implement that type as well.
     */
    public final void setRequests(AsyncRequest full, AsyncRequest thumb) {
        fullRequest = (SizeReadyCallback) full;
        thumbRequest = thumb;
    }

    /**
     * Each child is paused and set to 2 only when SharedUtils.isActiveState rejects its current
     * status.
     */
    @Override
    public final void pause() {
        synchronized (lock) {
            if (!SharedUtils.isActiveState(thumbStatus)) {
                thumbStatus = 2;
                thumbRequest.pause();
            }
            if (!SharedUtils.isActiveState(fullStatus)) {
                fullStatus = 2;
                fullRequest.pause();
            }
        }
    }
}
