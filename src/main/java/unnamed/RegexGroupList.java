/*
 * Presents the groups of a regex match as a collection of MatchGroup values, including group 0,
 * built on demand from the held Matcher.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class RegexGroupList extends AbstractCollection2 {
    public final MatcherHolder matcherHolder;

    public RegexGroupList(
            MatcherHolder matcherHolder
    ) {
        this.matcherHolder = matcherHolder;
    }

    /**
     * start and end are -1 for a group that took no part in the match, so the range's first is
     * negative and null is returned. For example, (a)?b matching "b" gives null for group 1, and
     * group 0 gets text "b" with range 0 until 1.
     */
    public final MatchGroup groupAt(int it) {
        Matcher matcher = this.matcherHolder.matcher;
        IntRange range = RangesKt.untilRange(matcher.start(it), matcher.end(it));
        if (range.first >= 0) {
            return new MatchGroup(Objects.requireNonNull(matcher.group(it)), range);
        } else {
            return null;
        }
    }

    @Override
    public boolean contains(Object element) {
        // Anything that is not a MatchGroup cannot be a member, while null passes on because
        // unmatched groups appear as null elements.
        if (element != null && !(element instanceof MatchGroup)) return false;
        return super.contains((MatchGroup) element);
    }

    // Collection 接口实现

    @Override
    public int getSize() {
        // For example, (a)(b)? has groupCount 2, so the size is 3.
        return matcherHolder.matcher.groupCount() + 1; // Including group 0
    }

    @Override
    public boolean isEmpty() {
        // Never empty, because group 0 always exists.
        return false;
    }

    @Override
    public Iterator iterator() {
        // Maps the indices 0 until size through groupAt lazily, so each group is built only when
        // the iterator reaches it.
        IntRange indices = CollectionsKt.getIndices(this);
        IterableSequence sequence = new IterableSequence(indices, 1);
        Function1<Integer, MatchGroup> mapper = new Function1<>() {
            @Override
            public final MatchGroup invoke(Integer integer) {
                int it = integer;
                return RegexGroupList.this.groupAt(it);
            }
        };
        MappedSequence mapped = new MappedSequence(sequence, mapper, 1);
        return new MappedSequenceIterator(mapped);
    }

}
