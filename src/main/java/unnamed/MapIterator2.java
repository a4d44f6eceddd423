package unnamed;

/**
 * Walks BuilderMap slots. index is the next slot to visit, and lastIndex is the slot last
 * returned, or -1.
 */
public abstract class MapIterator2 {
    public final BuilderMap map;
    public int index;
    public int lastIndex;
    public int expectedModCount;

    public final void checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            ErrorReporter.throwConcurrentModification();
        }
    }

    // Skips slots that hold no entry.
    public final void initNext() {
        while (true) {
            int current = this.index;
            BuilderMap builderMap = this.map;
            // A negative presence value marks an empty slot.
            if (current < builderMap.length && builderMap.presenceArray[current] < 0) {
                this.index = current + 1;
            } else {
                return;
            }
        }
    }

    public final boolean hasNext() {
        return this.index < this.map.length;
    }

    public final void remove() {
        checkForComodification();
        if (this.lastIndex != -1) {
            BuilderMap builderMap = this.map;
            builderMap.checkIsMutable();
            builderMap.removeEntryAt(this.lastIndex);
            // Clearing lastIndex makes a second remove() without next() fail. Resyncing
            // expectedModCount keeps this iterator's own removal from tripping the check.
            this.lastIndex = -1;
            this.expectedModCount = builderMap.modCount;
            return;
        }
        ErrorReporter.throwIllegalState("Call next() before removing element from the iterator.");
    }

    public MapIterator2(BuilderMap builderMap) {
        this.map = builderMap;
        this.lastIndex = -1;
        this.expectedModCount = builderMap.modCount;
        initNext();
    }
}
