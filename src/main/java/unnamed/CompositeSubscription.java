/*
 * Groups child subscriptions so they can be unsubscribed together. The volatile flag gives a
 * lock-free fast path, and every change to the set happens under this object's monitor. Once the
 * composite is unsubscribed, the set is dropped and later additions are unsubscribed at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class CompositeSubscription implements Subscription2 {
    public HashSet subscriptions;
    public volatile boolean unsubscribed;

    /**
     * Every subscription is tried even after one throws; the error list is created only on the
     * first failure, and all errors are rethrown together at the end.
     */
    public static void unsubscribeAll(HashSet set) {
        if (set == null) {
            return;
        }
        ArrayList list = null;
        Iterator it = set.iterator();
        while (it.hasNext()) {
            try {
                ((Subscription2) it.next()).unsubscribe();
            } catch (Throwable th) {
                if (list == null) {
                    list = new ArrayList();
                }
                list.add(th);
            }
        }
        rx.exceptions.Exceptions.throwIfAny(list);
    }

    public final void add(Subscription2 subscription) {
        if (subscription.isUnsubscribed()) {
            return;
        }
        if (!this.unsubscribed) {
            synchronized (this) {
                // Checked again under the lock because unsubscribe may have run between the first
                // check and taking the monitor.
                if (!this.unsubscribed) {
                    if (this.subscriptions == null) {
                        this.subscriptions = new HashSet(4);
                    }
                    this.subscriptions.add(subscription);
                    return;
                }
            }
        }
        // Reached only when the composite is already unsubscribed, so the newcomer is ended right
        // away instead of being kept.
        subscription.unsubscribe();
    }

    public final void remove(Subscription2 subscription) {
        if (this.unsubscribed) {
            return;
        }
        boolean removed;
        synchronized (this) {
            if (this.unsubscribed) {
                return;
            }
            HashSet hashSet = this.subscriptions;
            if (hashSet == null) {
                return;
            }
            removed = hashSet.remove(subscription);
        }
        // The child is unsubscribed outside the lock, so its unsubscribe logic runs without
        // holding this monitor.
        if (removed) {
            subscription.unsubscribe();
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.unsubscribed;
    }

    @Override
    public final void unsubscribe() {
        if (this.unsubscribed) {
            return;
        }
        HashSet hashSet;
        synchronized (this) {
            if (this.unsubscribed) {
                return;
            }
            this.unsubscribed = true;
            // The set is taken out under the lock and emptied after it; a second call returns
            // early, so this path ends each child at most once.
            hashSet = this.subscriptions;
            this.subscriptions = null;
        }
        unsubscribeAll(hashSet);
    }
}
