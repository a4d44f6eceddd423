/*
 * Exception built from a Status2, using its described text as the message and its throwable as the
 * cause.
 */
package unnamed;

public final class ScopedException extends Exception {
    public final Status2 cause;
    public final boolean writableStackTrace;

    public ScopedException(Status2 status2) {
        super(Status2.describe(status2), status2.throwable);
        this.cause = status2;
        this.writableStackTrace = true;
        // The Throwable constructor's own fillInStackTrace call sees writableStackTrace still
        // false and skips capture. This explicit call, made after the flag is set, records the
        // trace.
        fillInStackTrace();
    }

    @Override // java.lang.Throwable
    public final synchronized Throwable fillInStackTrace() {
        if (this.writableStackTrace) {
            return super.fillInStackTrace();
        }
        return this;
    }
}
