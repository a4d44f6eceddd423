/*
 * Collects Disposable items in an open-addressing hash table so they can be removed one at a time
 * or all disposed together. A volatile disposed flag is checked before locking and again inside
 * the synchronized block, so calls made after disposal can return without taking the lock. After
 * dispose, add disposes the incoming item at once, and delete and remove return false. The table
 * is created on the first add and detached under the lock in dispose, so the items are disposed
 * outside the lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable2 implements Disposable, DisposableContainer {
    public OpenHashTable table;
    public volatile boolean disposed;

    @Override
    public final boolean add(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashTable set = this.table;
                    if (set == null) {
                        set = new OpenHashTable();
                        // numberOfLeadingZeros(15) is 28, so i = 1 << 4 = 16 slots, mask becomes
                        // 15 and maxSize becomes 12 (0.75 * 16).
                        int i = 1 << (32 - Integer.numberOfLeadingZeros(15));
                        set.mask = i - 1;
                        set.maxSize = (int) (0.75f * i);
                        set.keys = new Object[i];
                        this.table = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed: the item is disposed at once, and false
        // tells the caller it was not kept.
        disposable.dispose();
        return false;
    }

    @Override
    public final boolean remove(Disposable disposable) {
        // remove differs from delete only in that it also disposes the item when the item was
        // found.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean delete(Disposable disposable) {
        AppUtils5.requireNotNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashTable set = this.table;
            if (set != null) {
                Object[] keys = (Object[]) set.keys;
                int mask = set.mask;
                // Fibonacci hashing, folding the upper bits into the slot index.
                int hash = disposable.hashCode() * (-1640531527);
                int slot = (hash ^ (hash >>> 16)) & mask;
                Object obj = keys[slot];
                if (obj != null) {
                    if (!obj.equals(disposable)) {
                        do {
                            // Linear probing steps to the next slot, wrapping through mask, until
                            // the item or an empty slot turns up; an empty slot means the item is
                            // absent.
                            slot = (slot + 1) & mask;
                            obj = keys[slot];
                            if (obj == null) {
                                return false;
                            }
                        } while (!obj.equals(disposable));
                        set.removeEntry(slot, mask, keys);
                        return true;
                    }
                    set.removeEntry(slot, mask, keys);
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        OpenHashTable set;
        List errors;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set before the lock is released, so a concurrent add disposes its item
            // instead of storing it in the detached table.
            this.disposed = true;
            set = this.table;
            errors = null;
            this.table = null;
        }
        if (set != null) {
            // The raw key array is walked; empty slots are null and fail the instanceof test, so
            // only stored items are disposed.
            for (Object obj : (Object[]) set.keys) {
                if (obj instanceof Disposable) {
                    try {
                        ((Disposable) obj).dispose();
                    } catch (Throwable th) {
                        // rethrowFatal runs first for each failure; the failures it lets through
                        // are collected so the remaining items still get disposed.
                        PreferenceHelper.rethrowFatal(th);
                        if (errors == null) {
                            errors = new ArrayList();
                        }
                        errors.add(th);
                    }
                }
            }
            if (errors != null) {
                // A single failure is rethrown through wrapOrThrow, while two or more are bundled
                // into one StateException.
                if (errors.size() == 1) {
                    throw ThrowableUtils.wrapOrThrow((Throwable) errors.get(0));
                }
                throw new StateException(errors);
            }
        }
    }
}
