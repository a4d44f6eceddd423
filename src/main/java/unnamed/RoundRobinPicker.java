/*
 * Picker that hands requests to a fixed list of pickers in turn, advancing a shared AtomicInteger
 * on each create. Equality ignores list order but needs the same counter object, and the hash is
 * the sum of the element hashes, so it agrees with that order-free comparison.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinPicker extends RequestFactory {
    public final int hash;
    public final AtomicInteger index;
    public final ArrayList pickers;

    public RoundRobinPicker(ArrayList list, AtomicInteger atomicInteger) {
        // An empty list is rejected, so the modulo in create never divides by zero.
        AppUtils.checkArgument(!list.isEmpty(), "empty list");
        this.pickers = list;
        this.index = atomicInteger;
        Iterator it = list.iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((RequestFactory) it.next()).hashCode();
        }
        this.hash = i;
    }

    @Override
    public final PickOutcome create(PickArgs args) {
        // Masking with Integer.MAX_VALUE keeps the index non-negative after the counter wraps:
        // with three pickers, MAX_VALUE picks slot 1, then MIN_VALUE masks to 0.
        return ((RequestFactory) this.pickers.get((index.getAndIncrement() & Integer.MAX_VALUE) % this.pickers.size())).create(args);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RoundRobinPicker) {
            RoundRobinPicker other = (RoundRobinPicker) obj;
            ArrayList list2 = other.pickers;
            if (other == this) {
                return true;
            }
            if (this.hash != other.hash || this.index != other.index) {
                return false;
            }
            ArrayList list3 = this.pickers;
            if (list3.size() != list2.size() || !new HashSet(list3).containsAll(list2)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        ToStringFormatter formatter = new ToStringFormatter(RoundRobinPicker.class.getSimpleName());
        formatter.add(this.pickers, "subchannelPickers");
        return formatter.toString();
    }
}
