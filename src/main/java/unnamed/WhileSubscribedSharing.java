/*
 * Value type whose instances are all equal, with a fixed hash and a fixed descriptive string.
 */
package unnamed;

public final class WhileSubscribedSharing {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof WhileSubscribedSharing;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode(0) is 0, so the result is Long.hashCode(Long.MAX_VALUE), which is
        // Integer.MIN_VALUE.
        return Long.hashCode(Long.MAX_VALUE) + (Long.hashCode(0L) * 31);
    }

    @Override
    public final String toString() {
        GrowableList list = kotlin.collections.CollectionsKt.build(new GrowableList(2));
        return StringFormatter2.appendWithSuffix(new StringBuilder("SharingStarted.WhileSubscribed("), ListUtils.joinToString(list, null, null, null, null, 63), ')');
    }
}
