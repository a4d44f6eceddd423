/*
 * Groups disposables so that disposing the group disposes every member once. The member list is
 * created lazily and guarded by the instance lock. The volatile disposed flag is read both before
 * and inside the lock, so calls made after disposal skip locking.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class DisposableList implements DisposableResource, DisposableGroup {

    /**
     * Set back to null on dispose. It may hold the same item twice, and each removal takes out one
     * occurrence.
     */
    public LinkedList<DisposableResource> disposables;

    public volatile boolean disposed;

    @Override
    public final boolean add(final DisposableResource d) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList<DisposableResource> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Adding to a group that is already disposed disposes the new item at once and returns
        // false.
        d.dispose();
        return false;
    }

    @Override
    public final boolean remove(final DisposableResource d) {
        // remove disposes only an item the group actually held; delete takes the item out without
        // disposing it.
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean delete(final DisposableResource d) {
        if (disposed) {
            return false;
        }

        synchronized (this) {
            if (disposed) {
                return false;
            }

            LinkedList<DisposableResource> set = disposables;
            if (set == null || !set.remove(d)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        List<DisposableResource> set;
        List<Throwable> errors;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            errors = null;
            disposables = null;
        }

        if (set == null) {
            return;
        }
        // The list was detached under the lock, but its members are disposed after the lock is
        // released. A member that calls add during this finds disposed set and disposes the new
        // item itself.
        for (DisposableResource o : set) {
            try {
                o.dispose();
            } catch (Throwable ex) {
                // Each failure goes to PreferenceHelper.rethrowFatal first and is then collected,
                // so the remaining members are still disposed.
                PreferenceHelper.rethrowFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            // A single failure is rethrown via ErrorUtils.wrapOrThrow; two or more are bundled
            // into one StateException.
            if (errors.size() == 1) {
                throw ErrorUtils.wrapOrThrow(errors.get(0));
            }
            throw new StateException(errors);
        }
    }
}
