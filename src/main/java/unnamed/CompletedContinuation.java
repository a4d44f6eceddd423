/*
 * Immutable value holder for a finished continuation: a result plus an optional cancel handler,
 * cancellation callback, idempotent-resume token and cancellation cause. The flag-mask constructor
 * and copy let callers build or derive instances field by field. Equality, hashing and the
 * readable string cover all five fields.
 */
package unnamed;

public final class CompletedContinuation {
    public final Object result;
    public final ErrorCallback cancelHandler;
    public final ColumnComposable onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(
            Object result,
            ErrorCallback cancelHandler,
            ColumnComposable onCancellation,
            Object idempotentResume,
            Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Set bits in i drop arguments: 2 drops cancelHandler, 4 drops onCancellation and 16 drops
     * cancelCause, while idempotentResume is always null here. Example: i = 6 keeps only result
     * and cancelCause.
     */
    public CompletedContinuation(
            Object result,
            ErrorCallback cancelHandler,
            ColumnComposable onCancellation,
            Throwable cancelCause,
            int i) {
        this(
                result,
                (i & 2) != 0 ? null : cancelHandler,
                (i & 4) != 0 ? null : onCancellation,
                null,
                (i & 16) != 0 ? null : cancelCause);
    }

    /**
     * Mask bits work the opposite way to the constructor: a set bit keeps the existing field
     * instead of the argument. Example: i = 2 keeps the old cancelHandler and takes the new
     * cancelCause; result, onCancellation and idempotentResume always come from the original.
     */
    public static CompletedContinuation copy(
            CompletedContinuation continuation,
            ErrorCallback cancelHandler,
            Throwable cancelCause,
            int i) {
        return new CompletedContinuation(
                continuation.result,
                (i & 2) != 0 ? continuation.cancelHandler : cancelHandler,
                continuation.onCancellation,
                continuation.idempotentResume,
                (i & 16) != 0 ? continuation.cancelCause : cancelCause);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompletedContinuation)) return false;
        CompletedContinuation that = (CompletedContinuation) other;
        return MiscUtils.equalsNullSafe(result, that.result) &&
                MiscUtils.equalsNullSafe(cancelHandler, that.cancelHandler) &&
                MiscUtils.equalsNullSafe(onCancellation, that.onCancellation) &&
                MiscUtils.equalsNullSafe(idempotentResume, that.idempotentResume) &&
                MiscUtils.equalsNullSafe(cancelCause, that.cancelCause);
    }

    /**
     * Folds the five field hashes in field order with multiplier 31, counting null as 0, so
     * instances that are equal under equals hash alike.
     */
    public final int hashCode() {
        int result = (this.result == null ? 0 : this.result.hashCode()) * 31;
        ErrorCallback errorCallback = cancelHandler;
        int hash = 31 * (result + (errorCallback == null ? 0 : errorCallback.hashCode()));
        ColumnComposable columnComposable = onCancellation;
        hash = 31 * (hash + (columnComposable == null ? 0 : columnComposable.hashCode()));
        Object idempotentResume = this.idempotentResume;
        hash = 31 * (hash + (idempotentResume == null ? 0 : idempotentResume.hashCode()));
        Throwable cancelCause = this.cancelCause;
        return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    public final String toString() {
        return "CompletedContinuation(result=" + result + ", cancelHandler="
                + cancelHandler + ", onCancellation=" + onCancellation
                + ", idempotentResume=" + idempotentResume + ", cancelCause=" + cancelCause + ')';
    }
}
