/*
 * Walks a CompactMap by index over its dense key and value arrays. Depending on kind, it yields
 * keys, entry views bound to an index, or values. Each call fails fast when the map's modCount no
 * longer matches the snapshot. currentIndex of -1 means the walk is finished.
 */
package unnamed;

import java.util.Iterator;

public final class CompactHashIterator implements Iterator<Object> {
    // 0 = keys, 1 = entries, otherwise values
    public final int kind;
    public final CompactMap outerMap;
    public final CompactMap map;
    public int expectedModCount;
    public int currentIndex;
    public int indexToRemove;

    public CompactHashIterator(CompactMap map, int kind) {
        this.kind = kind;
        this.outerMap = map;
        this.map = map;
        this.expectedModCount = map.modCount;
        // An empty map starts finished, so hasNext is false at once.
        this.currentIndex = map.isEmpty() ? -1 : 0;
        this.indexToRemove = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.currentIndex >= 0;
    }

    @Override
    public final Object next() {
        if (this.map.modCount == this.expectedModCount) {
            if (hasNext()) {
                int i = this.currentIndex;
                this.indexToRemove = i;
                int i2 = this.kind;
                CompactMap table = outerMap;
                // Entries are built fresh as views on index i rather than copied out of the map.
                Object element = i2 == 0 ? table.getKeys()[i] : i2 == 1 ? new MapEntryView(table, i) : table.getValues()[i];
                int i3 = this.currentIndex + 1;
                // Moves past the last slot to -1; with size 3 the walk yields indices 0, 1 and 2,
                // then stops.
                this.currentIndex = i3 >= this.map.size ? -1 : i3;
                return element;
            }
            ErrorReporter.throwNoSuchElement();
            return null;
        }
        ErrorReporter.reportConcurrentModification();
        return null;
    }

    @Override
    public final void remove() {
        if (this.map.modCount == this.expectedModCount) {
            // remove needs a next call since the last removal, because indexToRemove goes back to
            // -1 after each removal.
            AppUtils.checkState(this.indexToRemove >= 0, "no calls to next() since the last call to remove()");
            // Moves the snapshot ahead before the map changes, so that later comparisons with
            // modCount can still match after this iterator's own removal.
            this.expectedModCount += 32;
            int index = this.indexToRemove;
            Object obj = CompactMap.sentinel;
            this.map.remove(this.map.getKeys()[index]);
            // Steps back to the removed slot, so the next call reads that index again. After the
            // last element it goes from -1 to -2, and hasNext stays false.
            this.currentIndex--;
            this.indexToRemove = -1;
            return;
        }
        ErrorReporter.reportConcurrentModification();
    }
}
