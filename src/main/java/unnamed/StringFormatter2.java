/*
 * Static helpers, most of which build short strings from texts, numbers, booleans and objects in a
 * fixed order, either as a new string or on a caller's StringBuilder. Many methods under other
 * names only forward to a few core helpers, so a change to a core helper reaches all of its
 * aliases. Beyond strings, the class shuts down or closes resources, turns ordinals into indexes
 * while rejecting zero, names numbered stages, changes letter case, blends floats, sizes protobuf
 * varints, and fills bundles and maps.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import android.content.res.TypedArray;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class StringFormatter2 {
    public static final int[] NUMBERS = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    /**
     * Rethrows any throwable unchanged; the unchecked cast to the erased T hides checked
     * exceptions from the compiler, and the return type lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Despite the name, nothing is swallowed: whatever close, shutdown or recycle throws is
     * rethrown unchanged by the catch below.
     */
    public static void closeQuietly(final AutoCloseable closeable) {
        try {
            // The parameter is typed AutoCloseable, so any non-null argument takes this branch;
            // null matches no instanceof test and reaches the final else.
            if (closeable instanceof AutoCloseable) {
                closeable.close();
            } else if (closeable instanceof ExecutorService) {
                ExecutorService es = (ExecutorService) closeable;
                // The shared common pool is never shut down; any other executor is shut down and
                // then waited for.
                if (es != ForkJoinPool.commonPool()) {
                    boolean terminated = es.isTerminated();
                    if (!terminated) {
                        es.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                // Waits in one-day steps until the executor reports termination.
                                terminated = es.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                //If interrupted waiting
                                //we interrupt the thread back and just try
                                //to cancel the tasks if still running.
                                if (!interrupted) {
                                    // Only the first interruption calls shutdownNow; later ones
                                    // just continue the wait.
                                    es.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            // The interruption was caught during the wait, so the thread's
                            // interrupt flag is set again once termination is reached.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (closeable instanceof TypedArray) {
                TypedArray typedArray = (TypedArray) closeable;
                typedArray.recycle();
            } else {
                ThrowingCallback.throwIllegalArgument();
            }
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void failIfNotNull(Object arg) {
        // A non-null arg throws IllegalStateException with no message; null passes.
        if(arg != null) throw new IllegalStateException();
    }

    public static void appendAll(StringBuilder stringbuilder, int i, String s, int j, String s1) {
        // Appends to the caller's builder and returns nothing; e.g. (sb, 3, " of ", 10, " done")
        // adds "3 of 10 done".
        stringbuilder.append(i).append(s).append(j).append(s1);
    }

    public static int decrementChecked(int value) {
        // throw null raises a NullPointerException, so 0 is rejected; e.g. 3 returns 2 and 1
        // returns 0.
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static String stageName(int stage) {
        // Stages 1 to 6 map to their names; any other value gives the four-letter text "null", not
        // a null reference.
        switch (stage) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    public static String toSnakeCase(String camel, char sp) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, length = camel.length(); i < length; ++i) {
            char c = camel.charAt(i);
            // A separator goes before each uppercase letter except one at the very start, and no
            // letter changes case: ("fooBar", '_') gives "foo_Bar" and ("FooBar", '_') gives
            // "Foo_Bar".
            if (Character.isUpperCase(c) && builder.length() != 0) {
                builder.append(sp);
            }
            builder.append(c);
        }
        return builder.toString();
    }

    public static String capitalize(String str) {
        // Only the first letter is examined and any non-letters before it are kept: "1abc" gives
        // "1Abc", "Abc" stays as is, and an empty text or one without letters comes back
        // unchanged.
        for (int i = 0, strLen = str.length(); i < strLen; ++i) {
            char c = str.charAt(i);
            if (!Character.isLetter(c)) continue;
            if (!Character.isUpperCase(c)) {
                char newChar = Character.toUpperCase(c);
                if (i == 0) {
                    // At index 0 there is no prefix to copy, so the rest of the text follows the
                    // new letter directly.
                    return newChar + str.substring(1);
                }
                return new StringBuilder(str.substring(0, i)).append(newChar).append(str.substring(i + 1)).toString();
            }
            // Already capitalized
            break;
        }
        return str;
    }

    public static void checkNotZero(int i) {
        // Rejects 0 with a NullPointerException from throw null.
        if (i == 0) {
            throw null;
        }
    }

    public static boolean equalsChecked(int i, int j) {
        // i must not be 0; otherwise the result is plain equality, e.g. (2, 2) is true.
        if (i == 0) {
            throw null;
        }
        return i == j;
    }

    public static float lerp(float n1, float n2, float t, float c) {
        // When c equals n2 this moves from n2 toward n1 by the fraction t: (10, 4, 0.5, 4) gives 6
        // * 0.5 + 4 = 7.
        return (n1 - n2) * t + c;
    }

    public static int sumFour(int i, int j, int mid, int high) {
        // Adds the byte length of i as a protobuf unsigned 32-bit varint to the other three; e.g.
        // 300 takes 2 bytes, so (300, 1, 2, 3) gives 8.
        return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(i) + j + mid + high;
    }

    public static Ref.ObjectRef createAfterNullCheck(Object obj) {
        // throwOnFailure rethrows the exception if obj is a failed Kotlin Result; otherwise a new
        // ObjectRef with a null element is returned.
        kotlin.ResultKt.throwOnFailure(obj);

        return new Ref.ObjectRef();
    }

    public static FieldDescriptor withTag(int tag, FieldDescriptor.Builder builder) {
        // Attaches the protobuf tag as a property of the field descriptor before building it.
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static String concatIntString(int i, String prefix, String suffix) {
        // The number sits between the two texts: (3, "[", "]") gives "[3]".
        return new StringBuilder(prefix).append(i).append(suffix).toString();
    }

    public static String concatObject(Object obj, String suffix) {
        // The argument named suffix comes first: (5, "count=") gives "count=5", and a null obj
        // appends "null".
        return new StringBuilder(suffix).append(obj).toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment is appended through its toString.
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String appendListThen(String suffix, List items, StringBuilder builder) {
        // The list is appended through its toString, e.g. "[a, b]", then the suffix; the caller's
        // builder keeps the change.
        builder.append(items);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatBoolean(String prefix, boolean flag) {
        return new StringBuilder(prefix).append(flag).toString();
    }

    public static String appendLongChar(StringBuilder builder, long value, char suffix) {
        // e.g. a builder holding "t=", 30 and 's' gives "t=30s", and the builder keeps that text.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBuilder(StringBuilder prefix, String suffix) {
        // The result reverses the argument order: a builder holding "x" with "y:" gives "y:x", and
        // the builder itself is left unchanged.
        return new StringBuilder(suffix).append(prefix).toString();
    }

    public static String appendThree(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    public static String appendFour(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    public static String appendBooleanChar(StringBuilder builder, boolean flag, char suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBooleanString(StringBuilder builder, boolean flag, String suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderFour(int i, String start, String s2, String s3, String s4) {
        // The number goes after the third text: (4, "a", "b", "c", "d") gives "abc4d".
        return new StringBuilder(start).append(s2).append(s3).append(i).append(s4);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newBuilderFive(String prefix, String label, String sep, String list, String suffix) {
        // Joined in argument order, returning the builder so more parts can follow.
        return new StringBuilder(prefix).append(label).append(sep).append(list).append(suffix);
    }

    public static void logDebug(int duration, String message, String tag) {
        // The duration follows the message, logged under the given tag.
        Log.d(tag, new StringBuilder(message).append(duration).toString());
    }

    public static void putPair(int offset, HashMap map, String firstKey, int firstValue, String secondKey) {
        // offset is stored under firstKey and firstValue under secondKey: (3, map, "a", 7, "b")
        // puts a=3 and b=7.
        map.put(firstKey, offset);
        map.put(secondKey, firstValue);
    }

    // The same helpers under the names their callers use.
    public static String withPrefix(Object value, String prefix) {
        // This and the five overloads after it only forward to concatObject, so the prefix always
        // comes before the value.
        return concatObject(value, prefix);
    }

    public static String prefixed(Object value, String prefix) {
        return concatObject(value, prefix);
    }

    public static String formatWithPrefix(Object value, String prefix) {
        return concatObject(value, prefix);
    }

    public static String format(Object value, String prefix) {
        return concatObject(value, prefix);
    }

    public static String orDefault(Object value, String prefix) {
        return concatObject(value, prefix);
    }

    public static String concat(Object value, String prefix) {
        return concatObject(value, prefix);
    }

    /** Two texts in the order given (keys, paths, log lines). */
    public static String concat(String text, String value) {
        return text + value;
    }

    /** The prefix followed by the error's text (error logs). */
    public static String concat(String prefix, Throwable error) {
        return prefix + error;
    }

    public static String concat(String prefix, boolean flag) {
        // The boolean is appended as "true" or "false".
        return concatBoolean(prefix, flag);
    }

    public static String format(String prefix, boolean flag) {
        return concatBoolean(prefix, flag);
    }

    public static String formatBoolean(String prefix, boolean flag) {
        return concatBoolean(prefix, flag);
    }

    public static String formatBool(String prefix, boolean flag) {
        return concatBoolean(prefix, flag);
    }

    public static String withBoolean(String prefix, boolean flag) {
        return concatBoolean(prefix, flag);
    }

    public static String concat(String a, String b, String c) {
        return concatThree(a, b, c);
    }

    public static String format(String a, String b, String c) {
        return concatThree(a, b, c);
    }

    /** The five parts joined in order (log lines). */
    public static String concat(String a, String b, String c, String d, String e) {
        // Null parts appear as "null" through string concatenation.
        return a + b + c + d + e;
    }

    public static String concat(String a, String b, String c, String d) {
        return concatFour(a, b, c, d);
    }

    public static String concat4(String a, String b, String c, String d) {
        return concatFour(a, b, c, d);
    }

    public static String format(String a, String b, String c, String d) {
        return concatFour(a, b, c, d);
    }

    public static String concat(int i, String prefix, String suffix) {
        return concatIntString(i, prefix, suffix);
    }

    public static String surroundNumber(int i, String prefix, String suffix) {
        return concatIntString(i, prefix, suffix);
    }

    public static String wrapNumber(int i, String prefix, String suffix) {
        return concatIntString(i, prefix, suffix);
    }

    public static String join(StringBuilder builder, String a, String b, String c) {
        return appendThree(builder, a, b, c);
    }

    public static String format(StringBuilder builder, String a, String b, String c) {
        return appendThree(builder, a, b, c);
    }

    public static String concat(StringBuilder builder, String a, String b, String c, String d) {
        return appendFour(builder, a, b, c, d);
    }

    public static String finish(StringBuilder builder, boolean flag, char suffix) {
        return appendBooleanChar(builder, flag, suffix);
    }

    public static String appendLast(StringBuilder builder, boolean flag, String suffix) {
        return appendBooleanString(builder, flag, suffix);
    }

    /**
     * Forwards to appendListThen, so the caller's builder is changed too.
     */
    public static String finish(String suffix, List items, StringBuilder builder) {
        return appendListThen(suffix, items, builder);
    }

    public static void appendValues(StringBuilder builder, int i, String s, int j, String s1) {
        appendAll(builder, i, s, j, s1);
    }

    public static StringBuilder newBuilder(String a, String b, String c) {
        return newBuilderThree(a, b, c);
    }

    public static StringBuilder builder5(String prefix, String label, String sep, String list, String suffix) {
        return newBuilderFive(prefix, label, sep, list, suffix);
    }

    /**
     * Forwards to newBuilderFour, so the number comes after the third text.
     */
    public static StringBuilder formatChapterInfo(int i, String start, String s2, String s3, String s4) {
        return newBuilderFour(i, start, s2, s3, s4);
    }

    /**
     * Forwards to closeQuietly, so failures are rethrown, not hidden.
     */
    public static void closeSafely(AutoCloseable closeable) {
        closeQuietly(closeable);
    }

    /**
     * Same formula as lerp: (n1 - n2) * t + c.
     */
    public static float interpolate(float n1, float n2, float t, float c) {
        return lerp(n1, n2, t, c);
    }

    public static FieldDescriptor withProtoTag(int tag, FieldDescriptor.Builder builder) {
        return withTag(tag, builder);
    }

    /** An enum's 1-based ordinal as a 0-based index (0 throws), for the switch over it. */
    public static int methodIndex(int ordinal) {
        // e.g. 1 gives 0 and 4 gives 3; the five methods after this one do the same.
        return decrementChecked(ordinal);
    }

    public static int methodOrdinal(int ordinal) {
        return decrementChecked(ordinal);
    }

    public static int ordinalOf(int ordinal) {
        return decrementChecked(ordinal);
    }

    public static int ordinal(int ordinal) {
        return decrementChecked(ordinal);
    }

    public static int toIndex(int ordinal) {
        return decrementChecked(ordinal);
    }

    public static int switchIndex(int ordinal) {
        return decrementChecked(ordinal);
    }

    /** prefix, then the number. */
    public static String formatIntWithPrefix(int value, String prefix) {
        // e.g. (5, "size ") gives "size 5"; every method down to withValue(String, Boolean) uses
        // this order.
        return prefix + value;
    }

    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    public static String withNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String appendNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String withValue(int value, String prefix) {
        return prefix + value;
    }

    public static String withInt(int value, String prefix) {
        return prefix + value;
    }

    public static String prefixedInt(int value, String prefix) {
        return prefix + value;
    }

    public static String formatValue(int value, String prefix) {
        return prefix + value;
    }

    public static String appendInt(int value, String prefix) {
        return prefix + value;
    }

    public static String concatLong(long value, String prefix) {
        return prefix + value;
    }

    public static String prefixedLong(long value, String prefix) {
        return prefix + value;
    }

    /**
     * A null Boolean appends "null".
     */
    public static String withValue(String prefix, Boolean value) {
        return prefix + value;
    }

    /** first text, first number, second text, second number. */
    public static String twoValues(int first, int second, String text1, String text2) {
        // e.g. (3, 7, "x=", ", y=") gives "x=3, y=7".
        return text1 + first + text2 + second;
    }

    public static String joinValues(int first, int second, String text1, String text2) {
        return text1 + first + text2 + second;
    }

    public static String joinInts(int first, int second, String text1, String text2) {
        return text1 + first + text2 + second;
    }

    public static String formatPair(int first, int second, String text1, String text2) {
        return text1 + first + text2 + second;
    }

    /** first text, first number, second text, second number, third text. */
    public static String joinWithInts(int first, int second, String text1, String text2, String text3) {
        // e.g. (2, 9, "page ", " of ", ".") gives "page 2 of 9.".
        return text1 + first + text2 + second + text3;
    }

    public static String appendInts(int first, int second, String text1, String text2, String text3) {
        return text1 + first + text2 + second + text3;
    }

    public static StringBuilder buildCounts(int first, int second, String text1, String text2, String text3) {
        return new StringBuilder(text1).append(first).append(text2).append(second).append(text3);
    }

    /** text1, the number, text2, for more to be appended. */
    public static StringBuilder buildIndexMessage(int value, String text1, String text2) {
        // e.g. (2, "index ", " of ") gives a builder holding "index 2 of ".
        return new StringBuilder(text1).append(value).append(text2);
    }

    public static StringBuilder formatRadix(int value, String text1, String text2) {
        return new StringBuilder(text1).append(value).append(text2);
    }

    public static String concat3(String a, String b, String c) {
        return concatThree(a, b, c);
    }

    /** The builder's text with a and b appended. */
    public static String appendAndBuild(StringBuilder builder, String a, String b) {
        // Changes the caller's builder and returns its whole text; buildString, joinPath and s
        // below do the same.
        return builder.append(a).append(b).toString();
    }

    public static String buildString(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String joinPath(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String s(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String appendWithSuffix(long value, String suffix, StringBuilder builder) {
        // The long goes before the suffix, and the caller's builder keeps both.
        return builder.append(value).append(suffix).toString();
    }

    public static void putLayoutPair(int offset, HashMap map, String firstKey, int firstValue, String secondKey) {
        putPair(offset, map, firstKey, firstValue, secondKey);
    }

    /** A bundle holding one string. */
    public static android.os.Bundle bundleOf(String key, String value) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static android.os.Bundle buildBundle(String key, String value) {
        return bundleOf(key, value);
    }

    /** text less its last endTrim characters, from start. */
    public static String normalize(int endTrim, int start, String text) {
        // e.g. (2, 1, "abcdef") gives "bcd"; a start above text.length() - endTrim throws
        // StringIndexOutOfBoundsException.
        return text.substring(start, text.length() - endTrim);
    }

    /** An HTTP/2 frame's direction (1 in, 2 out) as the frame logger writes it. */
    public static String formatId(int direction) {
        // Any other value gives the text "null".
        return direction == 1 ? "INBOUND" : direction == 2 ? "OUTBOUND" : "null";
    }

    public static String directionLabel(int direction) {
        return formatId(direction);
    }

    /** text, then the value (a number, an exception, any object). */
    public static String concatValue(String text, Object value) {
        // A null value or null text appears as "null" through string concatenation.
        return text + value;
    }

    public static String describe(String text, Object value) {
        return text + value;
    }

    public static String concatWith(String text, Object value) {
        return text + value;
    }

    public static String withError(String text, Object value) {
        return text + value;
    }

    public static String concatWithThrowable(String text, Object value) {
        return text + value;
    }

    public static String concatError(String text, Object value) {
        return text + value;
    }

    public static String withText(String text, Object value) {
        return text + value;
    }

    public static String concatNullable(String text, Object value) {
        return text + value;
    }

    public static String concatStrings(String text, Object value) {
        return text + value;
    }

    public static String concatString(String text, Object value) {
        return text + value;
    }

    public static String append(String text, Object value) {
        return text + value;
    }

    public static String appendJoined(StringBuilder builder, String a, String b, String c, String d) {
        return appendFour(builder, a, b, c, d);
    }

    public static String appendAndClose(StringBuilder builder, String text, char suffix) {
        // The char is appended as a character, e.g. ')' and not its code.
        return builder.append(text).append(suffix).toString();
    }

    /** text1, the number, text2. */
    public static String surround(long value, String text1, String text2) {
        // e.g. (42, "file_", ".tmp") gives "file_42.tmp".
        return text1 + value + text2;
    }

    public static String buildFileName(long value, String text1, String text2) {
        return text1 + value + text2;
    }

    public static StringBuilder concatWithSeparators(long value, String text1, String text2) {
        // Returns the builder rather than a string, so more parts can be appended.
        return new StringBuilder(text1).append(value).append(text2);
    }

    public static StringBuilder builderWithLong(long value, String text1, String text2) {
        return new StringBuilder(text1).append(value).append(text2);
    }

    /** The hash so far plus the string's hash, times the multiplier. */
    public static int combineHash(int hash, int multiplier, String text) {
        // Overflow wraps as in int arithmetic; e.g. (1, 31, "a") gives (1 + 97) * 31 = 3038.
        return (hash + text.hashCode()) * multiplier;
    }

    /** The first n characters (all of a shorter text). */
    public static String take(int n, String text) {
        // A negative n makes Kotlin's take throw IllegalArgumentException.
        return kotlin.text.StringsKt.take(text, n);
    }

    /** The index of c in text from start on, or -1; the last argument is the unused defaults mask. */
    public static int indexOf(String text, char c, int start, int defaultsMask) {
        // As in String.indexOf, a negative start searches from 0 and a start past the end gives
        // -1.
        return text.indexOf(c, start);
    }

    public static boolean isBlank(String text) {
        // True for an empty text or one made only of whitespace.
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static String join(int value, String prefix) {
        // Puts the prefix before the number, like formatIntWithPrefix.
        return prefix + value;
    }

    public static String join(String text, String value) {
        return text + value;
    }

    public static String join(String a, String b, String c) {
        return concatThree(a, b, c);
    }

    public static String appendAll(StringBuilder builder, String a, String b) {
        // Changes the caller's builder as well as returning its text.
        return builder.append(a).append(b).toString();
    }
}
