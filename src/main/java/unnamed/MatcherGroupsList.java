package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Read-only list that reads through to source on every access. Nothing is copied.
 */
public final class MatcherGroupsList extends AbstractImmutableList {
    // 0 = groups of a regex match, 1 = reversed view of a list
    public final int type;
    public final Object source;

    @Override
    public boolean contains(Object element) {
        switch (this.type) {
            case 0:
                // Match groups are Strings, so values of any other type are never searched.
                if (!(element instanceof String)) {
                    return false;
                }
                return super.contains((String) element);
            default:
                return super.contains(element);
        }
    }

    @Override
    public final Object get(int index) {
        int type = this.type;
        Object source = this.source;
        switch (type) {
            case 0:
                // Groups that took no part in the match come back as "" rather than null.
                String group = ((RegexMatchResult) source).matcher.group(index);
                return group == null ? "" : group;
            default:
                List list = (List) source;
                // An out-of-range index reports the valid range, for example [0..3] for four
                // elements.
                if (index < 0 || index > kotlin.collections.CollectionsKt.getLastIndex(this)) {
                    throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new StepRange(0, kotlin.collections.CollectionsKt.getLastIndex(this), 1) + "].");
                }
                // Example: with 4 elements, index 0 reads source index 3 and index 3 reads source
                // index 0.
                return list.get(kotlin.collections.CollectionsKt.getLastIndex(this) - index);
        }
    }

    @Override
    public final int getSize() {
        int type = this.type;
        Object source = this.source;
        switch (type) {
            case 0:
                // Group 0 is the whole match, so a pattern with 2 groups gives size 3.
                return ((RegexMatchResult) source).matcher.groupCount() + 1;
            default:
                return ((List) source).size();
        }
    }

    @Override
    public int indexOf(Object element) {
        switch (this.type) {
            case 0:
                if (!(element instanceof String)) {
                    return -1;
                }
                return super.indexOf((String) element);
            default:
                return super.indexOf(element);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.type) {
            // The reversed view iterates through its own get(), so iteration also runs in reverse.
            case 1:
                return new IndexedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch (this.type) {
            case 0:
                if (!(element instanceof String)) {
                    return -1;
                }
                return super.lastIndexOf((String) element);
            default:
                return super.lastIndexOf(element);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (this.type) {
            case 1:
                return new IndexedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (this.type) {
            case 1:
                return new IndexedListIterator(this, index);
            default:
                return super.listIterator(index);
        }
    }

    public MatcherGroupsList(List list) {
        super(0);
        this.type = 1;
        // A null list throws here instead of on the first read.
        list.getClass();
        this.source = list;
    }

    public MatcherGroupsList(RegexMatchResult matchResult) {
        super(0);
        this.type = 0;
        this.source = matchResult;
    }
}
