/*
 * Static helpers shared across the app: header validation and construction for OkHttp, range
 * clamping and stepping in the style of Kotlin's ranges, Material shape corner and elevation
 * setup, and coroutine context merging. headersOf trims each name and value, then passes every
 * pair through checkHeaderName and checkHeaderValue before building Headers. The coerceIn
 * overloads share one rule: reject an inverted or empty range, otherwise clamp to its ends.
 * Subclasses implement the abstract logging and lookup methods.
 */
package unnamed;

import kotlin.collections.builders.SetBuilder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.internal.ProgressionUtilKt;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import com.google.firebase.analytics.FirebaseAnalytics;

import okhttp3.Headers;
import okhttp3.internal.Util;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class GeneralUtils {
    public static final InstanceHolder defaultInstance = new InstanceHolder();
    public static FirebaseAnalytics analytics;
    public static int pendingCount;
    public static boolean debugEnabled;
    public static final TextValue securityLevelKey = new TextValue("io.grpc.internal.GrpcAttributes.securityLevel");
    public static final TextValue clientEagKey = new TextValue("io.grpc.internal.GrpcAttributes.clientEagAttrs");
    public static final Object lock = new Object();

    public static Set buildSet(SetBuilder builder) {
        return builder.build();
    }

    /**
     * Names may hold only visible ASCII from '!' (33) to '~' (126), so spaces, tabs and non-ASCII
     * fail; the first bad character is reported and checking stops there.
     */
    public static void checkHeaderName(String name) {
        if (name.length() <= 0) {
            ErrorReporter.illegalArgument("name is empty");
            return;
        }
        int length = name.length();
        for (int i = 0; i < length; i++) {
            char charAt = name.charAt(i);
            if ('!' <= charAt && charAt < 127) {
                continue;
            } else {
                ErrorReporter.illegalHeaderChar(Util.format("Unexpected char %#04x at %d in header name: %s", (int) charAt, i, name));
                return;
            }
        }
    }

    /**
     * Unlike names, values also allow space and tab; an empty value passes, and only the first bad
     * character is reported.
     */
    public static void checkHeaderValue(String value, String name) {
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if (charAt == '\t' || (' ' <= charAt && charAt < 127)) {
                continue;
            } else {
                String message = Util.format("Unexpected char %#04x at %d in %s value", (int) charAt, i, name);
                // Sensitive header values are left out of the message
                ErrorReporter.illegalHeaderChar(message + (Util.isSensitiveHeader(name) ? "" : ": " + value));
                return;
            }
        }
    }

    /**
     * Keeps first and last and lets fromClosedRange trim the end: 0..10 with step 3 yields 0, 3,
     * 6, 9. A zero or negative step throws.
     */
    public static IntProgression withStep(IntRange intRange, int i) {
        // getClass acts as a null check, throwing NullPointerException for a null range.
        intRange.getClass();
        Integer step = i;
        if (!(i > 0)) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        if (intRange.getStep() <= 0) {
            i = -i;
        }
        return IntProgression.Companion.fromClosedRange(intRange.getFirst(), intRange.getLast(), i);
    }

    /**
     * Signed bytes -128..-65 are the UTF-8 continuation bytes 0x80..0xBF; any byte above -65,
     * whether ASCII or a lead byte, returns true.
     */
    public static boolean isUtf8NonContinuation(byte b) {
        return b > -65;
    }

    public static Set singletonSet(Object obj) {
        Set singleton = Collections.singleton(obj);
        singleton.getClass();
        return singleton;
    }

    /**
     * Sums the elevation of every View ancestor (parents at 2 and 4 give 6) and writes it only
     * when the overlay is enabled and the stored value differs.
     */
    public static void setParentAbsoluteElevation(View view, MaterialShapeDrawable drawable) {
        if (drawable.isElevationOverlayEnabled()) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            for (; parent instanceof View; parent = parent.getParent()) {
                elevation += ViewCompat.getElevation((View) parent);
            }
            if (drawable.getParentAbsoluteElevation() != elevation) {
                drawable.setParentAbsoluteElevation(elevation);
            }
        }
    }

    /**
     * A value moves to an end only when it is strictly beyond it by the range's lessThanOrEquals,
     * so a value unordered with the bounds, such as NaN in a floating range, comes back unchanged.
     */
    public static Comparable coerceInRange(Comparable value, ClosedFloatingPointRange range) {
        range.getClass();
        ClosedFloatingPointRange cri = range;
        if (cri.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        } else if (cri.lessThanOrEquals(value, cri.getStart()) && !cri.lessThanOrEquals(cri.getStart(), value)) {
            return cri.getStart();
        } else if (cri.lessThanOrEquals(cri.getEndInclusive(), value) && !cri.lessThanOrEquals(value, cri.getEndInclusive())) {
            return cri.getEndInclusive();
        } else {
            return value;
        }
    }

    /**
     * On an odd count or a null entry it reports through ErrorReporter and returns null. Trimming
     * works on a clone, so the caller's array keeps its original strings.
     */
    public static Headers headersOf(String... namesAndValues) {
        try {
            int length = namesAndValues.length;

            if (length % 2 == 0) {
                String[] copy = namesAndValues.clone();
                int length2 = copy.length;

                for (int i = 0; i < length2; i++) {
                    String str = copy[i];
                    if (str == null) {
                        ErrorReporter.illegalArgument("Headers cannot be null");
                        return null;
                    }

                    copy[i] = StringsKt.trim(str).toString();
                }

                // Start index of the last pair: 6 entries give getProgressionLastElement(0, 5, 2)
                // = 4, so pairs start at 0, 2 and 4; zero entries give -1 and the loop is skipped.
                int clampToStep = ProgressionUtilKt.getProgressionLastElement(0, copy.length - 1, 2);

                for (int i2 = 0; i2 <= clampToStep; i2 += 2) {
                    String str2 = copy[i2];
                    String str3 = copy[i2 + 1];
                    checkHeaderName(str2);
                    checkHeaderValue(str3, str2);
                }

                return Headers.of(copy);
            } else {
                ErrorReporter.illegalArgument("Expected alternating header names and values");
                return null;
            }
        } catch (Throwable o) {
            throw rethrowUnchecked(o);
        }
    }

    /**
     * toIndex equal to size passes as an exclusive end; negative values are not checked here.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            ErrorReporter.indexOutOfBounds("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * The default dispatcher is added only when the merged context is not already it and has no
     * element under ContinuationInterceptor.Key.
     */
    public static final CoroutineContext newCoroutineContext(CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        CoroutineContext coroutineContextPlus = mergeContexts(coroutineScope.getCoroutineContext(), coroutineContext, true);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        if (coroutineContextPlus != dispatcher && coroutineContextPlus.get(ContinuationInterceptor.Key) == null) {
            return coroutineContextPlus.plus(dispatcher);
        }
        return coroutineContextPlus;
    }

    /**
     * When ContextFolder(1) flags neither context, this is plain plus, where the second context's
     * elements replace the first's under the same key. Otherwise the first is refolded from
     * EmptyCoroutineContext with ContextFolder(2), and a flagged second with ContextFolder(3),
     * before they are joined.
     */
    public static final CoroutineContext mergeContexts(CoroutineContext coroutineContext, CoroutineContext coroutineContext2, boolean z) {

        boolean leftMatches = coroutineContext.fold(Boolean.FALSE, new ContextFolder(1)).booleanValue();
        boolean rightMatches = coroutineContext2.fold(Boolean.FALSE, new ContextFolder(1)).booleanValue();

        if (!leftMatches && !rightMatches) {
            return coroutineContext.plus(coroutineContext2);
        }

        ContextFolder folder = new ContextFolder(2);
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        CoroutineContext coroutineContext3 = (CoroutineContext) coroutineContext.fold(empty, folder);
        return coroutineContext3.plus(rightMatches
                ? coroutineContext2.fold(empty, new ContextFolder(3))
                : coroutineContext2);

    }

    /**
     * The unchecked generic cast lets any Throwable, checked ones included, propagate without
     * being declared; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable o) throws T {
        throw (T) o;
    }

    /**
     * until(2, 5) is 2..4. An end of Integer.MIN_VALUE has no value before it, so the empty range
     * is returned rather than letting i2 - 1 wrap to Integer.MAX_VALUE.
     */
    public static IntRange until(int i, int i2) {
        if (i2 <= Integer.MIN_VALUE) {
            IntRange intRange = IntRange.Companion.getEMPTY();
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(i, i2 - 1);
    }

    /**
     * coerceIn(7.5, 0, 5) is 5 and coerceIn(-1, 0, 5) is 0; NaN fails both comparisons and is
     * returned as is.
     */
    public static double coerceIn(double i, double i2, double i3) {
        if (i2 > i3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + ".");
        } else if (i < i2) {
            return i2;
        } else {
            return i > i3 ? i3 : i;
        }
    }

    /**
     * Type 1 gives a cut corner; 0 and every other value give a rounded corner.
     */
    public static CornerTreatment createForType(int i) {
        if (i != 0) {
            return i != 1 ? new RoundedCornerTreatment() : new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    public static int coerceIn(int i, int i2, int i3) {
        if (i2 > i3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + ".");
        } else if (i < i2) {
            return i2;
        } else {
            return i > i3 ? i3 : i;
        }
    }

    public static float coerceIn(float i, float i2, float i3) {
        if (i2 > i3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + ".");
        } else if (i < i2) {
            return i2;
        } else {
            return i > i3 ? i3 : i;
        }
    }

    /**
     * Unlike the other overloads, an inverted range is reported through ErrorReporter, and 0 is
     * returned if that call comes back.
     */
    public static long coerceIn(long i, long i2, long i3) {
        if (i2 > i3) {
            ErrorReporter.illegalArgument("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + '.');
            return 0;
        } else if (i < i2) {
            return i2;
        } else {
            return i > i3 ? i3 : i;
        }
    }

    /**
     * Floating ranges go to coerceInRange. Other ranges must have Number bounds, read with
     * intValue, so 12 in 0..10 gives 10; an empty range throws.
     */
    public static int coerceIn(int i, ClosedRange intRange) {
        intRange.getClass();
        if (intRange instanceof ClosedFloatingPointRange) {
            return ((Number) coerceInRange(Integer.valueOf(i), (ClosedFloatingPointRange) intRange)).intValue();
        } else if (intRange.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + intRange + ".");
        } else {
            return i < ((Number) intRange.getStart()).intValue() ? ((Number) intRange.getStart()).intValue() : i > ((Number) intRange.getEndInclusive()).intValue() ? ((Number) intRange.getEndInclusive()).intValue() : i;
        }
    }

    public abstract void logFormatted(int priority, String format, Object... args);

    public abstract List lookupAll(String string, List parameters);

    public abstract void logMessage(int priority, String message);
}
