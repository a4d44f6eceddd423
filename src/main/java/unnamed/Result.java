/*
 * Boxed wrapper around a raw outcome value: a kotlin Result.Failure marks failure, and anything
 * else, null included, is a success.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import kotlin.Result.Failure;

/**
 * Holds either a successful value or a {@link Failure}.
 */
public final class Result implements Serializable {

    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /**
     * Takes a raw value, not a Result, and returns an exception only for a Failure.
     */
    public static final Throwable exceptionOrNull(Object v){
        return v instanceof Failure ? ((Failure) v).exception : null;
    }

@Override
public final java.lang.String toString () {
        if (value instanceof Failure) {
            return ((Failure) value).toString();
        }
        // A null success prints as "Success(null)".
        return "Success(" + value + ")";
        }

@Override
public final int hashCode () {
        // Matches equals, so wrappers of equal values hash alike, and a null value hashes to 0.
        return (value == null) ? 0 : value.hashCode();
        }

@Override
public final boolean equals (Object obj){
        return obj instanceof  Result && Intrinsics.areEqual(value, ((Result)obj).value);
        }
}
