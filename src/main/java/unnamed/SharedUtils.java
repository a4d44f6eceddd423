/*
 * Collects small stateless static helpers used across the app. These include compare-and-set loops
 * that fill an AtomicReference once or clear it, Compose PathBuilder shortcuts that append a few
 * segments, lookups from int codes to names, hash-combining steps and string building. Each helper
 * works only on the arguments it is given.
 */
package unnamed;

import android.graphics.Color;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import com.elrinix.app.podcast.model.UserProfile;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class SharedUtils {
    /**
     * Stores the service only while the slot is null. The loop retries only as long as the slot
     * still reads null, so losing a race ends it. Returns true when this call stored the service,
     * and false when another value was already there, which is left in place.
     */
    public static boolean trySetExecutor(AtomicReference atomicReference, ScheduledExecutorService service) {
        do {
            if (atomicReference.compareAndSet(null, service)) {
                return true;
            }
        } while (atomicReference.get() == null);
        return false;
    }

    /**
     * Appends two absolute line segments and closes the subpath. It then returns the builder's
     * whole node list, not only the new nodes.
     */
    public static List lineToTwiceAndClose(PathBuilder pathBuilder, float x1, float y1, float x2, float y2) {
        pathBuilder.lineTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Maps codes 1 to 10 onto JSON token names. Any other code yields the text "null", not a null
     * reference.
     */
    public static String jsonTokenName(int i) {
        switch (i) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Maps codes 1 to 8 onto resume-failure cause names, with the same "null" text for unknown
     * codes.
     */
    public static String resumeFailedCauseName(int i) {
        switch (i) {
            case 1:
                return "INFO_DIRTY";
            case 2:
                return "FILE_NOT_EXIST";
            case 3:
                return "OUTPUT_STREAM_NOT_SUPPORT";
            case 4:
                return "RESPONSE_ETAG_CHANGED";
            case 5:
                return "RESPONSE_PRECONDITION_FAILED";
            case 6:
                return "RESPONSE_CREATED_RANGE_NOT_FROM_0";
            case 7:
                return "RESPONSE_RESET_RANGE_NOT_FROM_0";
            case 8:
                return "CONTENT_LENGTH_CHANGED";
            default:
                return "null";
        }
    }

    // States 1-3 yield false, 4 and 5 yield true, anything else is rejected.
    public static boolean isFinalState(int i) {
        if (i != 1 && i != 2 && i != 3) {
            if (i != 4) {
                if (i != 5) {
                    throw null;
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * One step of a running hash: (hash of f + i) * multiplier. For example, 0.0f hashes to 0, so
     * i = 3 with multiplier 31 gives 93.
     */
    public static int combineDpHash(float f, int i, int multiplier) {
        return (Float.hashCode(f) + i) * multiplier;
    }

    /**
     * Integer.hashCode returns i itself, so i = 2, i2 = 5 and multiplier 31 give 217.
     */
    public static int combineIntHash(int i, int i2, int multiplier) {
        return (Integer.hashCode(i) + i2) * multiplier;
    }

    /**
     * Counts from the end, so i = 1 removes the last element. i must be between 1 and the vector's
     * size.
     */
    public static Object removeFromEnd(MutableVector vector, int i) {
        return vector.removeAt(vector.getSize() - i);
    }

    public static String userIdString(UserProfile profile) {
        return Integer.valueOf(profile.getId()).toString();
    }

    public static String concatWithFloat(String str, float f) {
        return new StringBuilder(str).append(f).toString();
    }

    public static String concatWithThrowable(String str, Throwable th) {
        return new StringBuilder(str).append(th).toString();
    }

    public static String appendAndBuild(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    public static List relativeLineToTwiceAndClose(PathBuilder pathBuilder, float dx1, float dy1, float dx2, float dy2) {
        pathBuilder.lineToRelative(dx1, dy1);
        pathBuilder.lineToRelative(dx2, dy2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Color.rgb packs components in the range 0 to 255 with full alpha into one int. That int is
     * stored boxed under key and replaces any earlier entry.
     */
    public static void putRgbColor(int red, int green, int blue, HashMap map, String key) {
        map.put(key, Color.rgb(red, green, blue));
    }

    /**
     * Draws a line to (x, y), then a vertical segment of dy from there, then closes back to the
     * subpath's start.
     */
    public static void lineToVerticalAndClose(PathBuilder pathBuilder, float x, float y, float dy) {
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
    }

    /**
     * Opens a new subpath without closing it, leaving the pen at (x + dx, y + dy).
     */
    public static void startHorizontalVerticalPath(PathBuilder pathBuilder, float x, float y, float dx, float dy) {
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
    }

    /**
     * Clears the slot only while it still holds this registration, compared by identity. Any other
     * value that replaced it is left untouched.
     */
    public static void clearIfEquals(AtomicReference atomicReference, Object registration) {
        do {
            if (atomicReference.compareAndSet(registration, null)) {
                return;
            }
        } while (atomicReference.get() == registration);
    }

    /**
     * Uses the same set-once loop as trySetExecutor but does not report whether this call won. The
     * same holds for trySetSentinel and trySetValue below.
     */
    public static void trySetEntry(AtomicReference atomicReference, Object entry) {
        do {
            if (atomicReference.compareAndSet(null, entry)) {
                return;
            }
        } while (atomicReference.get() == null);
    }

    public static void trySetSentinel(AtomicReference atomicReference, Object sentinel) {
        do {
            if (atomicReference.compareAndSet(null, sentinel)) {
                return;
            }
        } while (atomicReference.get() == null);
    }

    public static void trySetValue(AtomicReference atomicReference, Object obj) {
        do {
            if (atomicReference.compareAndSet(null, obj)) {
                return;
            }
        } while (atomicReference.get() == null);
    }

    /**
     * Reports the outcome like trySetExecutor: true only when this call stored the worker.
     */
    public static boolean trySetWorker(AtomicReference atomicReference, Object worker) {
        do {
            if (atomicReference.compareAndSet(null, worker)) {
                return true;
            }
        } while (atomicReference.get() == null);
        return false;
    }
}
