/*
 * Static helpers that give Java callers one name for Kotlin's collection functions and okhttp's
 * immutable-list helper. prepend and its two aliases build a new list with the item first. The two
 * join methods read a Kotlin-style default mask and put in Kotlin's own default for each set bit
 * before forwarding to joinTo or joinToString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * List helpers the code calls under this name: most are Kotlin's collection functions; the
 * masks are Kotlin's default-argument masks (a set bit takes that parameter's default).
 */
public final class ListUtils {
    /**
     * The private constructor keeps this a holder of static methods that cannot be instantiated.
     */
    private ListUtils() {
    }

    /** A new list: item, then the list's elements. */
    public static ArrayList prepend(Object item, Collection list) {
        // The capacity is size plus one, so the list never regrows. A 3-element list gives
        // capacity 4, with the item at index 0 and the list's elements at 1 to 3.
        ArrayList result = new ArrayList(list.size() + 1);
        result.add(item);
        result.addAll(list);
        return result;
    }

    /**
     * Despite its name, this puts the item first, not last, because it is prepend.
     */
    public static ArrayList plus(Object item, Collection list) {
        return prepend(item, list);
    }

    public static ArrayList concat(Object item, Collection list) {
        return prepend(item, list);
    }

    /**
     * Returns true when any element equals item.
     */
    public static boolean contains(Iterable items, Object item) {
        return CollectionsKt.contains(items, item);
    }

    public static boolean containsItem(Iterable items, Object item) {
        return CollectionsKt.contains(items, item);
    }

    /**
     * Kotlin's single throws when the list is empty or has more than one element.
     */
    public static Object single(List list) {
        return CollectionsKt.single(list);
    }

    /**
     * Returns null for an empty list instead of throwing.
     */
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * The result is a fixed-size view backed by the array, so later writes to the array show in
     * the list.
     */
    public static List listOf(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static ArrayList arrayListOf(Object[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /**
     * Kotlin's toSet keeps the first-seen order of the elements and drops duplicates.
     */
    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List toImmutableList(List list) {
        return okhttp3.internal.Util.toImmutableList(list);
    }

    /** Sorts the list in place in natural order. */
    public static void sort(List list) {
        // The elements must be mutually Comparable.
        CollectionsKt.sort(list);
    }

    public static Appendable joinTo(Iterable items, Appendable buffer, CharSequence separator, int mask) {
        // Only bit 2 (the separator) is read, and a set bit gives ", ". Prefix and postfix are
        // empty, -1 means no limit, and there is no transform.
        return CollectionsKt.joinTo(items, buffer, (mask & 2) != 0 ? ", " : separator, "", "", -1, "...", null);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        // Bits 1, 2, 4 and 32 select the defaults for separator, prefix, postfix and transform. A
        // mask of 6, for example, keeps the given separator but uses an empty prefix and postfix.
        return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }
}
