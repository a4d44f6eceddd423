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
     * T is inferred as an unchecked type at the call site, so checked exceptions pass without a
     * throws clause; the return type lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void closeQuietly(final AutoCloseable closeable) {
        try {
            if (closeable instanceof AutoCloseable) {
                closeable.close();
            } else if (closeable instanceof ExecutorService) {
                ExecutorService es = (ExecutorService) closeable;
                // The shared common pool is never shut down here.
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
                                    // Only the first interrupt triggers shutdownNow; later
                                    // interrupts just keep the loop waiting.
                                    es.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            // Restores the interrupt status that the wait consumed.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (closeable instanceof TypedArray) {
                TypedArray typedArray = (TypedArray) closeable;
                typedArray.recycle();
            } else {
                // A null argument ends up here, because instanceof is false for null.
                ThrowingCallback.throwIllegalArgument();
            }
        } catch (final Throwable t) {
            // Whatever close or shutdown throws, checked or not, propagates unchanged without
            // being declared.
            throw sneakyThrow(t);
        }
    }

    public static void failIfNotNull(Object arg) {
        if(arg != null) Assertions.fail();
    }

    public static void appendAll(StringBuilder stringbuilder, int i, String s, int j, String s1) {
        stringbuilder.append(i).append(s).append(j).append(s1);
    }

    public static int decrementChecked(int value) {
        if (value == 0) {
            // Throwing null raises a NullPointerException, so zero is rejected; 5 returns 4.
            throw null;
        }
        return value - 1;
    }

    public static String stageName(int stage) {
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
                // Unknown stages yield the text "null", not a null reference.
                return "null";
        }
    }

    public static String toSnakeCase(String camel, char sp) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, length = camel.length(); i < length; ++i) {
            char c = camel.charAt(i);
            // A separator goes before each capital except at the start, and case is kept: "fooBar"
            // with '_' gives "foo_Bar".
            if (Character.isUpperCase(c) && builder.length() != 0) {
                builder.append(sp);
            }
            builder.append(c);
        }
        return builder.toString();
    }

    public static String capitalize(String str) {
        for (int i = 0, strLen = str.length(); i < strLen; ++i) {
            char c = str.charAt(i);
            // Non-letters are skipped and only the first letter is examined: "1abc" becomes
            // "1Abc", and "" is returned as is.
            if (!Character.isLetter(c)) continue;
            if (!Character.isUpperCase(c)) {
                char newChar = Character.toUpperCase(c);
                if (i == 0) {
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
        if (i == 0) {
            throw null;
        }
    }

    public static boolean equalsChecked(int i, int j) {
        // Zero throws a NullPointerException before any comparison.
        if (i == 0) {
            throw null;
        }
        return i == j;
    }

    public static float lerp(float n1, float n2, float t, float c) {
        // The result is (n1 - n2) * t + c; for 5, 1, 0.5 and 1 that gives 3.
        return (n1 - n2) * t + c;
    }

    public static int sumFour(int i, int j, int mid, int high) {
        // Only i passes through Encodings.sizeOf; the other three are added unchanged.
        return Encodings.sizeOf(i) + j + mid + high;
    }

    public static Ref.ObjectRef createAfterNullCheck(Object obj) {
        ResultChecks.verify(obj);

        return new Ref.ObjectRef();
    }

    public static FieldDescriptor withTag(int tag, FieldDescriptor.Builder builder) {
        return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    public static String concatIntString(int i, String prefix, String suffix) {
        return new StringBuilder(prefix).append(i).append(suffix).toString();
    }

    public static String concatObject(Object obj, String suffix) {
        // The suffix argument comes first: ("x", "a:") gives "a:x".
        return new StringBuilder(suffix).append(obj).toString();
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static String appendListThen(String suffix, List items, StringBuilder builder) {
        builder.append(items);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatBoolean(String prefix, boolean flag) {
        return new StringBuilder(prefix).append(flag).toString();
    }

    public static String appendLongChar(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBuilder(StringBuilder prefix, String suffix) {
        // The suffix argument is written before prefix.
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
        // The int lands between s3 and s4.
        return new StringBuilder(start).append(s2).append(s3).append(i).append(s4);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }

    public static StringBuilder newBuilderFive(String prefix, String label, String sep, String list, String suffix) {
        return new StringBuilder(prefix).append(label).append(sep).append(list).append(suffix);
    }

    public static void logDebug(int duration, String message, String tag) {
        Log.d(tag, new StringBuilder(message).append(duration).toString());
    }

    public static void putPair(int offset, HashMap map, String firstKey, int firstValue, String secondKey) {
        // firstKey maps to offset, and secondKey maps to firstValue.
        map.put(firstKey, offset);
        map.put(secondKey, firstValue);
    }
}
