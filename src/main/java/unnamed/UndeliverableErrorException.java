package unnamed;

/**
 * Wraps an error that had no consumer left to receive it before it goes to the thread's
 * uncaught exception handler.
 */
public final class UndeliverableErrorException extends IllegalStateException {
    public UndeliverableErrorException(Throwable cause) {
        super("undeliverable error: " + cause, cause);
    }
}
