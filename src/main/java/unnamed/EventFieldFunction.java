/*
 * Stateless function that reads field b from a zzog value; the shared INSTANCE serves every
 * caller.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzog;

import java.util.function.Function;

public final class EventFieldFunction implements Function {
    public static final EventFieldFunction INSTANCE = new EventFieldFunction();

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Input that is not a zzog throws ClassCastException, and null input throws
        // NullPointerException.
        return ((zzog) obj).b;
    }
}
